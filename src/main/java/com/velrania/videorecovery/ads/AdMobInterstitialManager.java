package com.velrania.videorecovery.ads;

import android.util.Log;

import com.c.app.log.AppLog;
import com.velrania.videorecovery.RecoveryApplication;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * Loads on demand for one caller at a time and reports load, failure and dismissal to that caller.
 */
public class AdMobInterstitialManager {

    private static AdMobInterstitialManager instance;
    private com.google.android.gms.ads.i interstitial;
    private boolean loading = false;
    private boolean loaded = false;
    private AdMobDismissListener listener;

    private AdMobInterstitialManager() {
        interstitial = new com.google.android.gms.ads.i(RecoveryApplication.getInstance());
        interstitial.a("ADMOB_AD_UNIT_ID_INTERSTITIAL");
        setupListener();
    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobInterstitialManager();
        return instance;
    }

    private void setupListener() {
        // The no-argument a() sets loaded and reports onLoaded, a(int) clears both flags and
        // reports onFailed, and d() reports dismissal.
        interstitial.a(new b_2() {
            @Override
            public void a() {
                AppLog.debug("InterstitialAdManager onAdLoaded success");
                loading = false;
                loaded = true;

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void a(int i) {
                AppLog.debug("InterstitialAdManager load onError : " + i);
                loading = false;
                loaded = false;

                if (listener != null) {
                    listener.onFailed();
                }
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
     * While a request is pending, further calls are ignored and their listener never hears back.
     * loaded is not checked before requesting.
     */
    public void load(AdMobDismissListener listener) {
        if(!loading) {
            loading = true;
            this.listener = listener;
            try {
                interstitial.a(new d_2.a().a());
            } catch (Exception e) {
                loading = false;
                loaded = false;

                this.listener.onFailed();
                AppLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Does not check loaded, and there is no isLoaded() here, so call only after onLoaded.
     */
    public void show() {
        interstitial.a();
    }

    public interface AdMobDismissListener {
        void onLoaded();
        void onFailed();
        void onDismissed();
    }
}
