/*
 * Collects the recovery result layout's toolbar wrapper, list and summary text, each found by id
 * under the root once, so the screen can fill the list and the summary without repeated lookups.
 */
package com.quavidor.recovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The views of layout activity_recovery_result, found from its root view.
 */
public class ActivityRecoveryResultBinding extends ViewDataBinding {

    public final ViewTitleBinding appBar;
    public final RecyclerView recyclerView;
    public final TextView tvSummary;

    public ActivityRecoveryResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        appBar = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        recyclerView = root.findViewById(R.id.recycler_view);
        // Null when the layout has no tv_summary, and a view of another type under that id would
        // fail the implicit cast with ClassCastException.
        tvSummary = root.findViewById(R.id.tv_summary);
    }
}
