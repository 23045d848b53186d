/*
 * Base for screens built on data binding. onCreate locks portrait orientation, inflates the
 * subclass layout into binding, and then runs the hooks in a fixed order: onPreInit, toolbar
 * setup, initContent, onPostInit. The toolbar shows the subclass title, falling back to the app
 * name, and becomes the support action bar whose home arrow acts as back. showProgress and
 * hideProgress share one lazily created LoadingDialog, which onDestroy also dismisses.
 */
package com.velrania.videorecovery.view.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.velrania.videorecovery.ads.TextChecks;
import com.velrania.videorecovery.view.LoadingDialog;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends android.support.v7.app.AppCompatActivity
        implements Toolbar.OnMenuItemClickListener {

    protected T binding;

    protected LoadingDialog progressDialog = null;

    protected abstract Toolbar getToolbar();

    protected abstract String getTitleText();

    protected abstract int getLayoutId();

    protected abstract void onPreInit();

    protected abstract void onPostInit();

    protected abstract void initContent(Bundle savedInstanceState);

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();

        // A layout id of -1 skips the inflation and every hook, and binding stays null.
        if (layoutId != -1) {
            // binding is assigned before any hook runs, because subclasses read it in getToolbar
            // and initContent.
            binding = DataBindingUtil.setContentView(this, layoutId);

            onPreInit();
            setupToolbar();
            initContent(savedInstanceState);
            onPostInit();
        }

    }

    private void setupToolbar() {
        Toolbar tb = getToolbar();
        if (tb != null) {
            final String text = getTitleText();
            if (!TextUtils.isEmpty(text)) {
                tb.setTitle(text);
            } else {
                tb.setTitle(R.string.app_name);
            }

            setSupportActionBar(tb);
            // getSupportActionBar is non-null here because setSupportActionBar was called on the
            // line above.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            tb.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.b.b(this);

    }

    public void showProgress() {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);

        progressDialog.show();
    }

    public void hideProgress() {
        try {
            // While finishing, the dialog is left in place and kept in the field, so onDestroy can
            // still dismiss it.
            if (isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field makes the next showProgress build a new dialog.
                progressDialog = null;
            }
        } catch (Exception e) {
            // Any exception from dismissing is caught, and its stack trace text is handed to
            // TextChecks.checkNotEmptyForTag.
            TextChecks.checkNotEmptyForTag(Log.getStackTraceString(e));
        }
    }

    /**
     * Dismisses a dialog that hideProgress left showing because the activity was finishing.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }
}
