/*
 * Picks the interstitial for each screen and turns every outcome into exactly one onResult call.
 * Each show method tries its Facebook manager first. If that manager is empty, the method tries
 * one of two AdMob managers, and when both are empty the listener hears false at once. The home
 * path falls back to the block manager, while the scan, result and intro paths share the backup
 * manager. Banners take a separate path that only loads a view and inserts it.
 */
package com.velrania.videorecovery.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.c.app.listener.AdListener;
import com.c.app.model.AdModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

/**
 * Shows the interstitial that each screen loaded, or its manager's fallback, and then calls the
 * listener back: with true once the ad is dismissed, at once with false when none is ready.
 */
public class AdManager {

    /**
     * Created on first use and kept afterwards; it holds no state of its own.
     */
    private static AdManager instance;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Builds the interstitial managers while the application, which they take as context, is set.
     */
    public void init(Context context) {
        // Calling getInstance here only makes sure each Facebook manager exists now; the returned
        // objects are discarded.
        FbInterstitialPrimaryManager.getInstance();
        FbInterstitialSecondaryManager.getInstance();
        FbInterstitialTertiaryManager.getInstance();
    }

    /**
     * Home's interstitial: the one that the splash and the return from the background load.
     */
    public void showInterstitial(final ActivityResultListener listener) {
        // When the ad is shown, onResult(true) waits for the dismiss callback, so the caller's
        // next step runs only after the user closes the ad.
        if (FbInterstitialSecondaryManager.getInstance().isLoaded()) {
            FbInterstitialSecondaryManager.getInstance().show(new FbInterstitialSecondaryManager.FbSecondaryDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
        } else {
            // With no Facebook ad ready, the AdMob block manager gets its chance before the
            // listener is told false.
            showBlockAd(listener);
        }
    }

    /**
     * The scan and result screens' interstitial: the one that the scan screen loads.
     */
    public void showAdThenRun(final ActivityResultListener listener) {
        if (FbInterstitialPrimaryManager.getInstance().isLoaded()) {
            FbInterstitialPrimaryManager.getInstance().show(new FbInterstitialPrimaryManager.FbPrimaryDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
        } else {
            // This fallback is shared with showAdThenFinish, so a backup ad shown by either path
            // is gone for the other.
            showBlockBackupAd(listener);
        }
    }

    /**
     * The intro's interstitial: the one that the intro loads.
     */
    public void showAdThenFinish(final ActivityResultListener listener) {
        if (FbInterstitialTertiaryManager.getInstance().isLoaded()) {
            FbInterstitialTertiaryManager.getInstance().show(new FbInterstitialTertiaryManager.FbTertiaryDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
        } else {
            showBlockBackupAd(listener);
        }
    }

    private void showBlockAd(final ActivityResultListener listener) {
        if (AdMobBlockInterstitialManager.getInstance().isLoaded()) {
            AdMobBlockInterstitialManager.getInstance().show(new AdMobBlockInterstitialManager.AdMobBlockDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
        } else {
            // Called synchronously, so the caller's continuation runs before this method returns;
            // for example, the home screen opens the scan during the click when nothing has
            // loaded.
            listener.onResult(false);
        }
    }

    private void showBlockBackupAd(final ActivityResultListener listener) {
        if (AdMobBlockInterstitialBackupManager.getInstance().isLoaded()) {
            AdMobBlockInterstitialBackupManager.getInstance().show(new AdMobBlockInterstitialBackupManager.AdMobBlockBackupDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
        } else {
            listener.onResult(false);
        }
    }

    /**
     * Loads a banner for the placement and puts it into the container once it has loaded.
     */
    public void loadBanner(Activity activity, final ViewGroup container, String placement, AdModel model,
                           boolean flag, final AdListener listener) {
        final AdView adView = new AdView(activity, placement);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load leaves the container untouched and only reports the failure.
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Empties the container first, so a banner loaded again replaces the previous one
                // instead of stacking beside it.
                container.removeAllViews();
                container.addView(adView);
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous; the container stays as it was until one of the callbacks above
        // runs.
        adView.loadAd();
    }
}
