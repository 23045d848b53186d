/*
 * Shows recovered entries in a two-column grid through CategoryAdapter. It uses the
 * activity_category layout and the deleted_photos title. When RecoveryManager holds no entries, it
 * opens the restore result screen with a message and finishes instead.
 */
package com.velrania.videorecovery.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;

import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.RecoveryManager;
import com.quavidor.recovery.databinding.ActivityCategoryBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public class VideoCategoryActivity extends BaseActivity<ActivityCategoryBinding> {

    private CategoryAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // This check runs in initContent, after the toolbar is set up. Returning early leaves the
        // adapter unset, and onPostInit still runs afterwards as an empty hook.
        if (RecoveryManager.getInstance().getRecoveries().size() == 0) {
            Navigator.openRestoreResult(this, "No Recovery Photos Found");
            finish();
            return;
        }
        adapter = new CategoryAdapter(this);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected Toolbar getToolbar() {
        // binding is already set when setupToolbar calls this.
        return binding.appBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.deleted_photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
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
    }

}
