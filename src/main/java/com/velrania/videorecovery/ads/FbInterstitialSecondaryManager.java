/*
 * Lazily created singleton around one Facebook interstitial that keeps a ready ad for later
 * display. RecoveryApplication calls loadAd when the app returns after more than ten seconds in
 * the background. loadAd discards an ad older than three hours, then requests one unless an ad is
 * ready or a request is in flight. A failed load, reported or thrown, asks the AdMob block manager
 * to load instead.
 */
package com.velrania.videorecovery.ads;

import com.velrania.videorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialSecondaryManager {

    private static FbInterstitialSecondaryManager instance;
    private InterstitialAd interstitialAd;
    private boolean loading = false;
    private boolean loaded = false;
    /**
     * Time of the last successful load in milliseconds; it matters only while loaded is true.
     */
    private long loadedAt = 0;
    private FbSecondaryDismissListener listener;

    private FbInterstitialSecondaryManager() {
        interstitialAd = new InterstitialAd(RecoveryApplication.getInstance(), "FB_PLACEMENT_ID_SECONDARY");
        setupListener();
    }

    public static FbInterstitialSecondaryManager getInstance() {
        if (instance == null)
            instance = new FbInterstitialSecondaryManager();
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
                loading = false;
                loaded = false;

                // Fall back to the AdMob interstitial.
                AdMobBlockInterstitialManager.getInstance().loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                loaded = true;
                loadedAt = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    // A loaded ad older than three hours is destroyed and replaced by a new one for the next load.
    private void expireIfStale() {
        if (!loaded)
            return;

        // Example: an ad loaded at 5,000,000 and checked at 15,900,000 is 10,900,000 ms old, which
        // is over the 10,800,000 ms limit, so it is destroyed and replaced. At 15,000,000 it would
        // be 10,000,000 ms old and would be kept.
        if (System.currentTimeMillis() - loadedAt > 3 * 60 * 60 * 1000) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(RecoveryApplication.getInstance(), "FB_PLACEMENT_ID_SECONDARY");
            // The listener must be attached again to the new object so that its load, error and
            // dismiss events reach these flags.
            setupListener();
            loaded = false;
        }
    }

    public void show(FbSecondaryDismissListener listener) {
        if (loaded) {
            // The listener passed to the latest successful show is the one that hears the
            // dismissal; loaded is cleared first so the same ad is not shown twice.
            this.listener = listener;
            loaded = false;
            interstitialAd.show();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd() {
        // Checking age before the loaded test means a stale ad never blocks a fresh request.
        expireIfStale();
        if (loaded)
            return;

        if (!loading) {
            loading = true;

            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;

                // The fallback only starts a load on the AdMob manager; showing that ad is left to
                // the caller.
                AdMobBlockInterstitialManager.getInstance().loadAd();
            }
        }
    }

    public interface FbSecondaryDismissListener {
        void onDismissed();
    }
}
