/*
 * Lists the files of a RecoveryInfo, passed as the "info" extra, in a two-column selectable grid
 * and recovers the selected ones. The adapter calls back through ActionListener.onAction when the
 * selection changes, which refreshes the count and size summary. On API 21 and up, it may first
 * ask for an SD card tree through AppUtils.requestSdCardAccess. The chosen URI comes back in
 * onActivityResult, is stored in Preferences, and then recovery runs.
 */
package com.velrania.videorecovery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.Preferences;
import com.velrania.videorecovery.ads.RecoveryInfo;
import com.velrania.videorecovery.ads.ToastUtils;
import com.velrania.videorecovery.listener.ActionListener;
import com.quavidor.recovery.databinding.ActivityRecoveryResultBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;

public class RecoveryResultActivity extends BaseActivity<ActivityRecoveryResultBinding> implements ActionListener {

    private SelectableFileAdapter adapter;
    private RecoveryInfo recoveryInfo;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // An empty result opens the restore result screen with a message instead. Returning here
        // leaves adapter null, and updateSummary's own empty check keeps it from being used.
        if (recoveryInfo.getFiles().size() == 0) {
            Navigator.openRestoreResult(this, "No Recovery Photos Found");
            finish();
            return;
        }

        adapter = new SelectableFileAdapter(this, recoveryInfo, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);

        updateSummary();
    }

    @Override
    public void onAction() {
        updateSummary();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.appBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.deleted_photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery_result;
    }

    @Override
    protected void onPreInit() {
        recoveryInfo = (RecoveryInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void onPostInit() {

    }

    public void onRecoveryClick(View view) {
        // Nothing is recovered when the selection holds none of the listed files.
        if (noneSelected()) {
            ToastUtils.show("Cannot delete, all items are unchecked");
            return;
        }

        // Recovers at once below API 21, when an SD card URI is already stored, or when
        // AppUtils.hasSdCardAccess returns false. Only otherwise is the picker requested.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                || !Preferences.getInstance().getString("sdCardUri", "").equals("")
                || !AppUtils.hasSdCardAccess()) {
            recoverSelectedFiles();
        } else {
            AppUtils.requestSdCardAccess(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK is handled; a cancelled picker changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            boolean uriSelected = false;

            if (data != null) {
                Uri uri = data.getData();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Keeps only the read and write grant bits from the result, so the persisted
                    // permission covers exactly those.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                }

                // A valid URI is saved with storagePermission true, and recovery continues. An
                // invalid one clears both keys, and the user must tap recover again.
                if (AppUtils.isValidSdCardUri(uri)) {
                    Preferences.getInstance().putString("sdCardUri", uri.toString());
                    Preferences.getInstance().putBoolean("storagePermission", true);
                    uriSelected = true;
                } else {
                    ToastUtils.show(this, "Please Select Right SD Card.");
                    Preferences.getInstance().putString("sdCardUri", "");
                    Preferences.getInstance().putBoolean("storagePermission", false);
                }
            } else {
                // Missing data clears the stored URI but leaves storagePermission as it was.
                ToastUtils.show(this, "Please Select Right SD Card.");
                Preferences.getInstance().putString("sdCardUri", "");
            }

            if (uriSelected) {
                recoverSelectedFiles();
            }
        }
    }

    private boolean noneSelected() {
        // Loops over every file without stopping early. Selected files that are not in
        // recoveryInfo are ignored.
        boolean none = true;
        for (File f : recoveryInfo.getFiles()) {
            if (adapter.getSelectedFiles().contains(f)) {
                none = false;
            }
        }
        return none;
    }

    public void updateSummary() {
        if (recoveryInfo.getFiles().size() == 0) return;

        int totalFile = 0;
        long totalSize = 0L;

        for (File f : recoveryInfo.getFiles()) {
            // Files deleted since the scan are left out of both totals. Example: two selected
            // files of 1000 and 2500 bytes, where the first no longer exists, give 1 file and 2500
            // bytes.
            if (adapter.getSelectedFiles().contains(f) && f.exists()) {
                totalFile++;
                totalSize += f.length();
            }
        }

        binding.tvSummary.setText(
                "("
                        + totalFile
                        + " File(s), "
                        + AppUtils.formatSize(totalSize)
                        + " size)"
        );
    }

    public void recoverSelectedFiles() {
        AppUtils.recoverFiles(this, adapter.getSelectedFiles());
    }

    public void refreshList() {
        // Clears the selection and recomputes the summary, which then reads 0 files.
        adapter.clearSelection();
        updateSummary();
    }

}
