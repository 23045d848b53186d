/*
 * Callback interface with three ad events: loaded, failed and closed.
 */
package com.c.app.listener;

public interface AdListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
