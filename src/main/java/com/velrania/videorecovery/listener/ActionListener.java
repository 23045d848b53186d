/*
 * Single no-argument callback invoked when an action occurs.
 */
package com.velrania.videorecovery.listener;

public interface ActionListener {

    void onAction();
}
