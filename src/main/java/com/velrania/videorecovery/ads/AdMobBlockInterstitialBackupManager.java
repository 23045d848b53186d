package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * One backup ad unit and a loaded flag. There is no age limit, and it is the end of the fallback
 * chain.
 */
public class AdMobBlockInterstitialBackupManager {

    private static AdMobBlockInterstitialBackupManager instance;
    private com.google.android.gms.ads.i interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobBlockBackupDismissListener listener;

    private AdMobBlockInterstitialBackupManager() {
        interstitial = new com.google.android.gms.ads.i(RecoveryApplication.getInstance());
        interstitial.a("ADMOB_AD_UNIT_ID_BLOCK_BACKUP");
        setupListener();
    }

    public static AdMobBlockInterstitialBackupManager getInstance() {
        if (instance == null)
            instance = new AdMobBlockInterstitialBackupManager();
        return instance;
    }

    private void setupListener() {
        // The no-argument a() marks the ad ready, a(int) clears both flags, d() clears loaded and
        // notifies the listener; b() and c() do nothing.
        interstitial.a(new b_2() {
            @Override
            public void a() {
                AppLog.debug("InterstitialBlockAdManager onAdLoaded success");
                loading = false;
                loaded = true;
            }

            @Override
            public void a(int i) {
                AppLog.debug("InterstitialBlockAdManager load onError : " + i);
                loading = false;
                loaded = false;
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }

            }
        });
    }

    /**
     * Ignored unless loaded. loaded is cleared before the call, so repeated calls show at most
     * once.
     */
    public void show(AdMobBlockBackupDismissListener listener) {
        if(loaded) {
            this.listener = listener;
            loaded = false;
            interstitial.a();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Skips when an ad is ready or a request is pending; a thrown request is only logged.
     */
    public void loadAd() {
        if(loaded)
            return;

        if(!loading) {
            loading = true;
            try {
                interstitial.a(new d_2.a().a());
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
