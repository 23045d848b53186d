/*
 * Main menu screen. It asks for storage access on creation, and its click handlers run an
 * interstitial through AdManager.showInterstitial before opening the restored list or the scan
 * screen. The scan path checks permission again, so a user who denied it stays here, and
 * onRequestPermissionsResult shows a toast. The toolbar menu offers the privacy policy, rating and
 * sharing. On destroy it resets the application's last stop time and calls clear on
 * RecoveryManager.
 */
package com.velrania.videorecovery.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.velrania.videorecovery.RecoveryApplication;
import com.velrania.videorecovery.ads.ActivityResultListener;
import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.RecoveryManager;
import com.velrania.videorecovery.ads.ToastUtils;
import com.quavidor.recovery.databinding.ActivityHomeBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setupWideView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Asks for permission up front. The returned flag is not needed here because the scan path
        // checks again.
        checkStoragePermission();
    }

    private void setupWideView() {
        // The wide image is hidden unless AppUtils reports a width above 1280; at exactly 1280 it
        // is hidden.
        if (AppUtils.getScreenWidth(this) <= 1280)
            binding.ivWide.setVisibility(View.GONE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_privacy_police:
                // Opens the policy page in whichever app handles a VIEW intent for that address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/privacy_policy.html")));
                return true;
            case R.id.menu_rate_us:
                AppUtils.rateApp(this);
                return true;
            case R.id.menu_share_us:
                AppUtils.shareApp(this);
                return true;
        }

        // Ids not handled above fall through to the base class.
        return super.onMenuItemClick(item);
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
        return R.layout.activity_home;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RecoveryApplication.getInstance().resetLastStopTime();
        RecoveryManager.getInstance().clear();
    }

    public void onVideoRecoverClick(View view) {
    }

    public void onPhotoClick(View view) {
        AdManager.getInstance().showInterstitial(new ActivityResultListener() {
            @Override
            public void onResult(boolean success) {
                Navigator.openRestoredVideo(HomeActivity.this);
            }
        });
    }

    public void onScanClick(View view) {
        AdManager.getInstance().showInterstitial(new ActivityResultListener() {
            @Override
            public void onResult(boolean success) {
                // The scan opens only if permission is already held. Otherwise the request dialog
                // appears, and after granting the user must tap scan again, which shows the
                // interstitial again.
                startScanIfPermitted();
            }
        });
    }

    private void startScanIfPermitted() {
        if (checkStoragePermission()) {
            Navigator.openScanning(this);
        }
    }

    private boolean checkStoragePermission() {
        // Below API 23 storage permissions are granted at install, so this returns true. From API
        // 23 on only READ is checked, but READ and WRITE are requested together under request code
        // 0, and false is returned while the answer is pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, READ, is checked. An empty array, as when the request is
        // interrupted, also shows the toast. The request code is not compared.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(this, R.string.storage_permission);
        }
    }
}
