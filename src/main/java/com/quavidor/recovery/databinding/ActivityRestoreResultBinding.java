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

    public final Button c;
    public final FrameLayout d;
    public final ImageView e;
    public final ViewTitleBinding g;
    public final TextView h;

    public ActivityRestoreResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        c = (Button) root.findViewById(R.id.btn_restored);
        d = (FrameLayout) root.findViewById(R.id.fl_ad);
        e = (ImageView) root.findViewById(R.id.iv_content);
        g = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        h = (TextView) root.findViewById(R.id.tv_info);
    }
}
