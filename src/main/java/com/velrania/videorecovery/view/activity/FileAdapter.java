/*
 * Lists video files with Glide-loaded thumbnails, and tapping a row opens that file through
 * AppUtils.openVideo. The file list passed to the constructor is kept as given, and the item count
 * and binding read it directly. The tapped position is stored in selectedPosition.
 */
package com.velrania.videorecovery.view.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.TextChecks;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<File> files;
    private Context context;

    public FileAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Holds -1 until an item is tapped, then the position of the last tap.
     */
    private int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_file_item, parent, false);
        return new ImageViewHolder(v);
    }

    // Clears the thumbnail of a holder that is handed back
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ImageViewHolder) holder).thumbnail.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final File file = files.get(position);
        final ImageViewHolder imageHolder = (ImageViewHolder) holder;

        try {
            // The file is loaded from its path, and the default video icon serves as both
            // placeholder and error image, so an undecodable file still shows an icon. Exceptions
            // thrown during the call are caught and their stack trace is handed to TextChecks.
            Glide.with(context).load(file.getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_video).error(R.drawable.ic_default_video))
                    .into(imageHolder.thumbnail);
        } catch (Exception e) {
            TextChecks.checkNotEmptyForTag(Log.getStackTraceString(e));
        }

        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was bound.
                selectedPosition = position;
                AppUtils.openVideo(context, file);
            }
        });

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.im_image);
        }
    }
}
