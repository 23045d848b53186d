package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * One ad unit and a loaded flag. Unlike the Facebook managers there is no age limit and no
 * fallback on failure.
 */
public class AdMobBlockInterstitialManager {

    private static AdMobBlockInterstitialManager instance;
    private com.google.android.gms.ads.i interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobBlockDismissListener listener;

    private AdMobBlockInterstitialManager() {
        interstitial = new com.google.android.gms.ads.i(RecoveryApplication.getInstance());
        interstitial.a("ADMOB_AD_UNIT_ID_BLOCK");
        setupListener();
    }

    public static AdMobBlockInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobBlockInterstitialManager();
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
    public void show(AdMobBlockDismissListener listener) {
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

    public interface AdMobBlockDismissListener {
        void onDismissed();
    }
}
