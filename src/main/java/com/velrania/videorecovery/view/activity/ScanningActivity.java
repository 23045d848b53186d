/*
 * Runs the RecoveryManager scan and reports progress. Each onMessage raises the found count on
 * screen, and onDone hides the progress, shows the show button and marks the scan finished. It
 * also preloads the FbInterstitialPrimaryManager ad and a banner. Leaving by back, or being
 * destroyed before onDone, stops the scan. The show button runs an ad and then opens the video
 * category screen.
 */
package com.velrania.videorecovery.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.c.app.listener.AdListener;
import com.c.app.model.AdModel;
import com.velrania.videorecovery.ads.ActivityResultListener;
import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.FbInterstitialPrimaryManager;
import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.RecoveryManager;
import com.velrania.videorecovery.listener.MessageListener;
import com.quavidor.recovery.databinding.ActivityScanBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class ScanningActivity extends BaseActivity<ActivityScanBinding> {

    /**
     * Set by onDone. onDestroy uses it to skip stopping a scan that has already ended.
     */
    private boolean scanFinished = false;
    /**
     * Counts onMessage calls; the message text is not read.
     */
    private long foundCount = 0;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        startScanning();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.appBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the scan after the default back handling. onDestroy may then call stopScan again,
        // since scanFinished is still false.
        RecoveryManager.getInstance().stopScan(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!scanFinished)
            RecoveryManager.getInstance().stopScan(true);
    }

    private void startScanning() {
        FbInterstitialPrimaryManager.getInstance().loadAd();
        RecoveryManager.getInstance().startScan(new MessageListener() {
            @Override
            public void onMessage(String msg) {
                foundCount++;
                binding.tvCount.setText(String.valueOf(foundCount));
            }

            @Override
            public void onDone() {
                scanFinished = true;
                binding.progress.setVisibility(View.GONE);
                binding.btnShow.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.scanning_completed);
            }
        });
        // The banner loads alongside the scan, not after it.
        loadAd();
    }

    private void loadAd() {
        AdManager.getInstance().loadBanner(this, binding.flAd, "restore_result", AdModel.AD_MODEL_LIGHT_MIDDLE, false, new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only the lvAd wrapper is shown on load. On failure it keeps the visibility the
                // layout gives it.
                binding.lvAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    public void onShowPhotosClick(View view) {
        // The category screen opens after the ad step, whatever its success flag.
        AdManager.getInstance().showAdThenRun(new ActivityResultListener() {
            @Override
            public void onResult(boolean success) {
                Navigator.openVideoCategory(ScanningActivity.this);
            }
        });
    }
}
