package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK, which cannot be had here. There is no ad server:
 * a load answers "no fill" on the main thread. Only a test's own setFillForTest(true) makes loads
 * succeed; such an ad, once shown, reports that it was displayed and then dismissed. A destroyed ad
 * answers no further load.
 */
public class InterstitialAd implements Ad {

    private static boolean fill = false;

    private InterstitialAdListener listener;
    private boolean loaded = false;
    private boolean destroyed = false;

    public InterstitialAd(Context context, String placementId) {
    }

    public static void setFillForTest(boolean fill) {
        InterstitialAd.fill = fill;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (loaded)
                    listener.onAdLoaded(InterstitialAd.this);
                else
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Returns nothing, unlike the SDK's show(), which returns whether the ad was shown.
     */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Dismissal follows at once with no user action, unlike a real interstitial, which
                // stays up until closed.
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
    }
}
