package android.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime, which no registry here serves: the base class of the
 * bindings, holding the root view that each binding was built from.
 */
public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
