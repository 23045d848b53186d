package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_splash, found from its root view.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    public final ImageView c;
    public final Button e;
    public final TextView f;
    public final TextView g;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        c = (ImageView) root.findViewById(R.id.iv_logo);
        e = (Button) root.findViewById(R.id.btn_start);
        f = (TextView) root.findViewById(R.id.tv_app_name);
        g = (TextView) root.findViewById(R.id.tv_slogan);
    }
}
