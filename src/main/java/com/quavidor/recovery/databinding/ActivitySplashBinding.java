/*
 * Exposes the splash layout's logo, start button, app name and slogan views, each found once by id
 * under the root, so the splash screen can set them up directly.
 */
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

    public final ImageView ivLogo;
    public final Button btnStart;
    public final TextView tvAppName;
    public final TextView tvSlogan;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivLogo = root.findViewById(R.id.iv_logo);
        // Null if the layout has no btn_start id, so setting a click listener on it would then
        // throw.
        btnStart = root.findViewById(R.id.btn_start);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvSlogan = root.findViewById(R.id.tv_slogan);
    }
}
