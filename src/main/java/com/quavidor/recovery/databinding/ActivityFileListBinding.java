/*
 * Gives a file-list screen typed access to its toolbar wrapper and its RecyclerView, both resolved
 * by id once in the constructor.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_file_list, found from its root view.
 */
public class ActivityFileListBinding extends ViewDataBinding {

    public final ViewTitleBinding appBar;
    /**
     * Null if the layout has no view with id recycler_view, since findViewById returns null for a
     * missing id.
     */
    public final RecyclerView recyclerView;

    public ActivityFileListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        appBar = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
