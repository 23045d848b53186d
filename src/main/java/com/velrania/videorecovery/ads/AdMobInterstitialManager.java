/*
 * Lazily created singleton around one AdMob interstitial where the caller drives each step. load
 * stores a listener and starts a request, the listener hears onLoaded or onFailed, and show
 * displays the ad. The close callback clears loaded and reports onDismissed to the same listener.
 * Unlike the block managers, load does not check loaded, so calling it after an ad is ready starts
 * a fresh request.
 */
package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialManager {

    private static AdMobInterstitialManager instance;
    private InterstitialAd interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobDismissListener listener;

    private AdMobInterstitialManager() {
        interstitial = new InterstitialAd(RecoveryApplication.getInstance());
        interstitial.setAdUnitId("ADMOB_AD_UNIT_ID_INTERSTITIAL");
        setupListener();
    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobInterstitialManager();
        return instance;
    }

    private void setupListener() {
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AppLog.debug("InterstitialAdManager onAdLoaded success");
                loading = false;
                loaded = true;

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLog.debug("InterstitialAdManager load onError : " + errorCode);
                loading = false;
                loaded = false;

                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }

            }
        });
    }

    public void load(AdMobDismissListener listener) {
        // A call made while a request is in flight is ignored entirely, including its listener, so
        // only the first caller's listener gets the result.
        if(!loading) {
            loading = true;
            this.listener = listener;
            try {
                interstitial.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                loading = false;
                loaded = false;

                // On a thrown exception the listener hears onFailed at once, inside load, before
                // the stack trace is logged.
                this.listener.onFailed();
                AppLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    public void show() {
        // show neither checks nor changes loaded; only the close and failure callbacks clear it.
        interstitial.show();
    }

    public interface AdMobDismissListener {
        void onLoaded();
        void onFailed();
        void onDismissed();
    }
}
