/*
 * Lists video files saved in the app's folder on external storage in a three-column grid. It makes
 * sure the folder exists and keeps only entries that AppUtils.isVideoFile accepts by name. When
 * none remain, it opens the restore result screen with a message and closes itself.
 */
package com.velrania.videorecovery.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.Constants;
import com.velrania.videorecovery.ads.Navigator;
import com.quavidor.recovery.databinding.ActivityFileListBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredVideoActivity extends BaseActivity<ActivityFileListBinding> {
    private ArrayList<File> recoveredFiles = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        File file = new File(Environment.getExternalStorageDirectory(),
                Constants.folderPath);

        if (!file.exists()) {
            // Creating the folder means a first visit finds it empty rather than missing. The
            // mkdirs result is not checked.
            file.mkdirs();
        }

        collectRecoveredFiles(file.listFiles());

        if (recoveredFiles.size() == 0) {
            Navigator.openRestoreResult(this, "No Recovery Photos Found");
            finish();
            return;
        }

        FileAdapter adapter = new FileAdapter(this, recoveredFiles);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.appBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.view_restore_photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {

    }

    private void collectRecoveredFiles(File[] files) {
        // listFiles returns null when the path is not a readable directory, so null and empty both
        // leave the list empty.
        if (files == null || files.length == 0)
            return;

        // Only direct children are checked; subfolders are not searched, and entries are matched
        // by name alone.
        for (File f : files) {
            if (AppUtils.isVideoFile(f.getName()))
                recoveredFiles.add(f);
        }
    }

    public void onAudioRecoverClick(View view) {
    }

}
