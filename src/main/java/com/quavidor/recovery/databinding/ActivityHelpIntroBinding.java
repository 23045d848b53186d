/*
 * Wraps the intro layout's root without holding any child view; the zero passed up tells
 * ViewDataBinding there are no observed local fields.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout activity_help_intro, found from its root view.
 */
public class ActivityHelpIntroBinding extends ViewDataBinding {

    public ActivityHelpIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
