/*
 * Receives string messages one at a time, plus a separate completion signal.
 */
package com.velrania.videorecovery.listener;

public interface MessageListener {

    void onMessage(String msg);

    void onDone();
}
