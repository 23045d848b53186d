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

    public final ViewTitleBinding d;
    public final RecyclerView e;
    public final TextView f;

    public ActivityRecoveryResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        d = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.app_bar));
        e = (RecyclerView) root.findViewById(R.id.recycler_view);
        f = (TextView) root.findViewById(R.id.tv_summary);
    }
}
