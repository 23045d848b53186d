/*
 * Holds the restore result layout's button, ad frame, image, toolbar wrapper and info text, all
 * resolved by id from the root in the constructor and kept for the screen's lifetime.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_restore_result, found from its root view.
 */
public class ActivityRestoreResultBinding extends ViewDataBinding {

    public final Button btnRestored;
    /**
     * A ViewGroup container, so it can take a banner through AdManager.loadBanner, which clears it
     * before adding the AdView.
     */
    public final FrameLayout flAd;
    public final ImageView ivContent;
    public final ViewTitleBinding appBar;
    public final TextView tvInfo;

    public ActivityRestoreResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnRestored = root.findViewById(R.id.btn_restored);
        flAd = root.findViewById(R.id.fl_ad);
        ivContent = root.findViewById(R.id.iv_content);
        appBar = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        tvInfo = root.findViewById(R.id.tv_info);
    }
}
