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

    public final Button c;
    public final FrameLayout d;
    public final LinearLayout e;
    public final ViewTitleBinding f;
    public final ProgressBar g;
    public final TextView h;
    public final TextView i;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        c = (Button) root.findViewById(R.id.btn_show);
        d = (FrameLayout) root.findViewById(R.id.fl_ad);
        e = (LinearLayout) root.findViewById(R.id.lv_ad);
        f = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        g = (ProgressBar) root.findViewById(R.id.progress);
        h = (TextView) root.findViewById(R.id.tv_count);
        i = (TextView) root.findViewById(R.id.tv_status);
    }
}
