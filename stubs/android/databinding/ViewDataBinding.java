package android.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime, which no registry here serves: the base class of the
 * bindings, holding the root view that each binding was built from. Once built, a binding frees
 * the layout tag of the view it was built from, so that the view's tag serves other uses.
 */
public abstract class ViewDataBinding {

    private final View root;

    /**
     * The component and the field count are ignored here, whereas the library keeps both.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        root.setTag(null);
    }

    public View getRoot() {
        return root;
    }
}
