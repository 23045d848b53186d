/*
 * A frame holding one ImageView from the view_image layout, into which Glide loads a file's image
 * from its path, showing the default video icon while loading and again if loading fails.
 */
package com.velrania.videorecovery.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavidor.recovery.databinding.ViewImageBinding;
import com.velrania.videorecovery.ads.TextChecks;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;

/**
 * A small thumbnail of one file, as a category card shows its previews.
 */
public class FilePreviewView extends FrameLayout {

    private ViewImageBinding binding;

    public FilePreviewView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated image becomes this frame's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_image, this, true);
    }

    public void setFile(File file) {
        try {
            Glide.with(getContext()).load(file.getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_video).error(R.drawable.ic_default_video))
                    .into(binding.image);
        } catch (Exception e) {
            // Any exception while starting the load, including one from a null file, goes to
            // TextChecks, and the image keeps whatever it showed.
            TextChecks.checkNotEmptyForTag(Log.getStackTraceString(e));
        }
    }
}
