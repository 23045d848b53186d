/*
 * Lazily created singleton around one AdMob interstitial, kept ready for later display, with the
 * same loading and loaded flags as the backup manager. The Facebook secondary manager calls loadAd
 * here when its own load fails. Callers then check isLoaded and call show with a listener, which
 * hears onDismissed when the ad closes.
 */
package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobBlockInterstitialManager {

    private static AdMobBlockInterstitialManager instance;
    private InterstitialAd interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobBlockDismissListener listener;

    private AdMobBlockInterstitialManager() {
        interstitial = new InterstitialAd(RecoveryApplication.getInstance());
        interstitial.setAdUnitId("ADMOB_AD_UNIT_ID_BLOCK");
        setupListener();
    }

    public static AdMobBlockInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobBlockInterstitialManager();
        return instance;
    }

    private void setupListener() {
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AppLog.debug("InterstitialBlockAdManager onAdLoaded success");
                loading = false;
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // No callback is made on failure; the flags just return to idle, so the next
                // loadAd can retry.
                AppLog.debug("InterstitialBlockAdManager load onError : " + errorCode);
                loading = false;
                loaded = false;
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

                // The stored listener is not cleared here; only the next successful show replaces
                // it.
                if (listener != null) {
                    listener.onDismissed();
                }

            }
        });
    }

    public void show(AdMobBlockDismissListener listener) {
        // Clearing loaded before showing stops a second show from reusing the same ad. A call made
        // when nothing is loaded neither shows anything nor stores the listener.
        if(loaded) {
            this.listener = listener;
            loaded = false;
            interstitial.show();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd() {
        if(loaded)
            return;

        if(!loading) {
            loading = true;
            try {
                interstitial.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                loading = false;
                loaded = false;

                AppLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    public interface AdMobBlockDismissListener {
        void onDismissed();
    }
}
