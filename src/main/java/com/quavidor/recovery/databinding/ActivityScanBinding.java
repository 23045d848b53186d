/*
 * Gives the scan screen typed fields for its button, its ad frame and ad row, its toolbar wrapper,
 * its progress bar and two texts, all found by id from the root once during construction.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_scan, found from its root view.
 */
public class ActivityScanBinding extends ViewDataBinding {

    public final Button btnShow;
    /**
     * AdsTest expects a loaded banner's AdView to be this frame's first child.
     */
    public final FrameLayout flAd;
    /**
     * AdsTest expects this row to stay hidden when no banner loads and to become visible once one
     * does.
     */
    public final LinearLayout lvAd;
    public final ViewTitleBinding appBar;
    public final ProgressBar progress;
    public final TextView tvCount;
    public final TextView tvStatus;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnShow = root.findViewById(R.id.btn_show);
        flAd = root.findViewById(R.id.fl_ad);
        lvAd = root.findViewById(R.id.lv_ad);
        appBar = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        progress = root.findViewById(R.id.progress);
        tvCount = root.findViewById(R.id.tv_count);
        tvStatus = root.findViewById(R.id.tv_status);
    }
}
