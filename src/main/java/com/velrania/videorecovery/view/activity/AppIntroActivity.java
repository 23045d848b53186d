/*
 * Shows the intro screen and picks where leaving it goes, based on the boolean "back" extra that
 * onPreInit reads. initContent preloads the FbInterstitialTertiaryManager ad. Both the back key
 * (when fromBack is set) and the start action go through AdManager.showAdThenFinish before the
 * screen closes. Every exit path calls resetLastStopTime on the application.
 */
package com.velrania.videorecovery.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.videorecovery.RecoveryApplication;
import com.velrania.videorecovery.ads.ActivityResultListener;
import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.FbInterstitialTertiaryManager;
import com.velrania.videorecovery.ads.Navigator;
import com.quavidor.recovery.databinding.ActivityHelpIntroBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class AppIntroActivity extends BaseActivity<ActivityHelpIntroBinding> {
    /**
     * True when the screen was launched with "back" set. Back then shows an ad first, and the
     * start action does not open the home screen.
     */
    private boolean fromBack = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        FbInterstitialTertiaryManager.getInstance().loadAd();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    protected void onPreInit() {
        fromBack = getIntent().getBooleanExtra("back", false);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void onBackPressed() {
        if (fromBack) {
            // The default back behaviour runs only inside the listener, after the ad step reports
            // back, whatever its success flag.
            AdManager.getInstance().showAdThenFinish(new ActivityResultListener() {
                @Override
                public void onResult(boolean success) {
                    AppIntroActivity.super.onBackPressed();
                    RecoveryApplication.getInstance().resetLastStopTime();
                }
            });
        } else {
            super.onBackPressed();
            RecoveryApplication.getInstance().resetLastStopTime();
        }
    }

    public void onStartClick(View view) {
        AdManager.getInstance().showAdThenFinish(new ActivityResultListener() {
            @Override
            public void onResult(boolean success) {
                // Waits 100 ms after the ad step before closing. When fromBack is false the home
                // screen opens first, so finish leaves the user there. When it is true the screen
                // just closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecoveryApplication.getInstance().resetLastStopTime();
                        if (!fromBack)
                            Navigator.openHome(AppIntroActivity.this);
                        finish();
                    }
                }, 100);
            }
        });

    }
}
