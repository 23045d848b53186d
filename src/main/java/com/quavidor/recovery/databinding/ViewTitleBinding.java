/*
 * Wraps a layout whose root is itself the Toolbar, which each screen binding builds from its
 * app_bar view.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * The views of layout view_title, found from its root view.
 */
public class ViewTitleBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ViewTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Because the root is cast, an app_bar that is not a Toolbar throws ClassCastException
        // here.
        toolbar = (Toolbar) root;
    }
}
