/*
 * Exposes the home layout's toolbar wrapper and its wide image, looked up by id from the root once
 * when the binding is created.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_home, found from its root view.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    public final ViewTitleBinding appBar;
    /**
     * Found by id iv_wide; stays null if the layout lacks that id.
     */
    public final ImageView ivWide;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        appBar = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        ivWide = root.findViewById(R.id.iv_wide);
    }
}
