/*
 * Lazily created singleton around one AdMob interstitial, tracked by two flags: loading while a
 * request is in flight, loaded once an ad is ready. loadAd starts a request only when neither flag
 * is set, and show displays only a loaded ad. The close callback clears loaded and notifies the
 * listener passed to the latest show. The Facebook primary and tertiary managers call loadAd here
 * when their own load fails.
 */
package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobBlockInterstitialBackupManager {

    private static AdMobBlockInterstitialBackupManager instance;
    private InterstitialAd interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobBlockBackupDismissListener listener;

    private AdMobBlockInterstitialBackupManager() {
        interstitial = new InterstitialAd(RecoveryApplication.getInstance());
        interstitial.setAdUnitId("ADMOB_AD_UNIT_ID_BLOCK_BACKUP");
        setupListener();
    }

    public static AdMobBlockInterstitialBackupManager getInstance() {
        if (instance == null)
            instance = new AdMobBlockInterstitialBackupManager();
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
                // A failed load only resets the flags and tells no one, so a caller learns of it
                // only because isLoaded stays false.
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

                if (listener != null) {
                    listener.onDismissed();
                }

            }
        });
    }

    public void show(AdMobBlockBackupDismissListener listener) {
        // loaded is cleared before the ad is shown, so a second show before the close callback
        // does nothing. When no ad is loaded the call does nothing at all and the listener is not
        // stored, so it will never be notified.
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

    public interface AdMobBlockBackupDismissListener {
        void onDismissed();
    }
}
