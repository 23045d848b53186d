package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK, whose ad service cannot be had here: an interstitial.
 * There is no ad server: a load answers "no fill" (error code 3) on the main thread. Only a test's
 * own setFillForTest(true) makes loads succeed; such an ad, once shown, reports that it opened and
 * then closed.
 */
public class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fill = false;

    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public static void setFillForTest(boolean fill) {
        InterstitialAd.fill = fill;
    }

    /**
     * The id is ignored and never checked, whereas the SDK's loadAd throws if no ad unit id was
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (loaded)
                    listener.onAdLoaded();
                else
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Closing follows at once, with no user action, unlike a real interstitial.
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
