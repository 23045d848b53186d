/*
 * Lazily created singleton around one Facebook interstitial, driven by the caller. load stores the
 * listener and starts a request, and the listener hears onLoaded, onFailed or onDismissed from the
 * ad callbacks. show displays the ad and isLoaded reports readiness. The loading flag stops a
 * second load from starting while one is in flight.
 */
package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialDuplicateManager {
    private static FbInterstitialDuplicateManager instance;
    private InterstitialAd interstitialAd;
    private boolean loading = false;
    private boolean loaded = false;

    private FbDuplicateAdListener listener;

    private FbInterstitialDuplicateManager() {
        interstitialAd = new InterstitialAd(RecoveryApplication.getInstance(), "FB_PLACEMENT_ID_DUPLICATE");
        setupListener();
    }

    public static FbInterstitialDuplicateManager getInstance() {
        if (instance == null)
            instance = new FbInterstitialDuplicateManager();
        return instance;
    }

    private void setupListener() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The error message is logged before the flags reset. This path tries no other ad
                // network, unlike the primary, secondary and tertiary managers.
                AppLog.debug("InterstitialDuplicateAdManager load onError : " + adError.getErrorMessage());
                loading = false;
                loaded = false;

                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AppLog.debug("InterstitialDuplicateAdManager onAdLoaded success");
                loading = false;
                loaded = true;

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    public void load(FbDuplicateAdListener listener) {
        // The guard covers only loading, so calling load after an ad is ready starts a new request
        // and replaces the listener.
        if(!loading) {
            loading = true;
            this.listener = listener;

            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;

                // The listener is told of the failure synchronously, before load returns.
                this.listener.onFailed();
                AppLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    public void show() {
        // Shows whatever the ad object holds; loaded stays true until the dismiss callback clears
        // it.
        interstitialAd.show();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public interface FbDuplicateAdListener {
        void onLoaded();
        void onFailed();
        void onDismissed();
    }
}
