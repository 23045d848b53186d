/*
 * Application entry point that keeps a static reference to itself and counts started tracked
 * activities. When that count drops to zero it records the time. When a tracked activity next
 * starts more than ten seconds later, it loads the secondary Facebook interstitial and opens the
 * intro screen in back mode. resetLastStopTime lets other code cancel that return check.
 */
package com.velrania.videorecovery;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.FbInterstitialSecondaryManager;
import com.velrania.videorecovery.ads.Navigator;

public class RecoveryApplication extends Application {

    private static RecoveryApplication instance;

    private int openActivityCount = 0;
    private long lastStopTime = -1;

    public static RecoveryApplication getInstance() {
        return instance;
    }

    /**
     * Matching is by substring of the package-relative class name, so any activity whose name
     * contains one of these fragments is skipped. Ad and intro screens therefore neither raise nor
     * lower the count.
     */
    private boolean isTrackedActivity(Activity activity) {
        return !activity.getLocalClassName().contains("InterstitialAdActivity")
                && !activity.getLocalClassName().contains("LauncherActivity")
                && !activity.getLocalClassName().contains("AppIntroActivity")
                && !activity.getLocalClassName().contains("AdActivity")
                && !activity.getLocalClassName().contains("com.facebook");
    }

    private void registerCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isTrackedActivity(activity)) {
                    // Back from the background after more than ten seconds: show the intro again.
                    if (openActivityCount == 0 && lastStopTime != -1 && System.currentTimeMillis() - lastStopTime > 10 * 1000) {
                        FbInterstitialSecondaryManager.getInstance().loadAd();
                        Navigator.openAppIntro(activity, true);
                    }
                    // The count is raised after the check, so the check sees the count as it was
                    // before this start.
                    openActivityCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isTrackedActivity(activity)) {
                    openActivityCount--;

                    if (openActivityCount == 0) {
                        lastStopTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void resetLastStopTime() {
        lastStopTime = -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the ad manager init, because the interstitial managers read getInstance in
        // their constructors to get their context.
        instance = this;

        AdManager.getInstance().init(this);
        registerCallbacks();
    }
}
