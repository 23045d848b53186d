/*
 * Binds a layout whose root is itself the image, so FilePreviewView can reach that ImageView
 * without a lookup.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

/**
 * The views of layout view_image, found from its root view.
 */
public class ViewImageBinding extends ViewDataBinding {

    public final ImageView image;

    public ViewImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No id lookup happens here: a root of any other view type fails with ClassCastException.
        image = (ImageView) root;
    }
}
