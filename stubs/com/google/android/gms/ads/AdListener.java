package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, whose ad service cannot be had here: the interstitial's
 * listener.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
