/*
 * Grid of one RecoveryInfo's files that the user can check for selection. The constructor computes
 * a square tile size from the screen width, and each holder applies it to its container. Binding
 * shows the size, extension and thumbnail, and restores the checkbox from selectedFiles. Checkbox
 * changes add or remove the file and then notify the ActionListener, and a tap on the tile toggles
 * the checkbox. getSelectedFiles exposes the selection list, and clearSelection empties it and
 * rebinds every row.
 */
package com.velrania.videorecovery.view.activity;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.RecoveryInfo;
import com.velrania.videorecovery.ads.TextChecks;
import com.velrania.videorecovery.listener.ActionListener;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;
import java.util.ArrayList;

public class SelectableFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecoveryInfo dataSource;
    private Context context;
    private ArrayList<File> selectedFiles;
    private ActionListener listener;

    /**
     * Computed once in the constructor, so it is set before any FileViewHolder constructor reads
     * it.
     */
    private int itemSize;

    public SelectableFileAdapter(Context context, RecoveryInfo dataSource, ActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.dataSource = dataSource;

        selectedFiles = new ArrayList<>();

        int width = AppUtils.getScreenWidth(context);
        // Two tiles share the screen width minus 20dp of margin. For example, with a 1080 px
        // screen where dpToPx(context, 20) gives 60, each tile is (1080 - 60) / 2 = 510 px.
        itemSize = (width - AppUtils.dpToPx(context, 20.0F)) / 2;
    }

    @Override
    public int getItemCount() {
        return dataSource.getFiles().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recovery_type, parent, false);
        return new FileViewHolder(v);
    }

    // Resets the holder's views and detaches its checkbox listener
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.typeText.setText("");
            fileHolder.sizeText.setText("");
            fileHolder.thumbnail.setImageDrawable(null);
            fileHolder.checkBox.setOnCheckedChangeListener(null);
            fileHolder.checkBox.setChecked(false);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File file = dataSource.getFiles().get(position);

        FileViewHolder fileHolder = (FileViewHolder) holder;

        fileHolder.sizeText.setText(AppUtils.formatSize(file.length()));
        // The text after the last dot is shown, so "clip.mp4" gives "mp4". A name without a dot
        // gives lastIndexOf -1, then index 0, so the whole name is shown.
        fileHolder.typeText.setText(file.getName().substring((file.getName().lastIndexOf(".") + 1)));

        // The checked state comes from selectedFiles before this bind attaches its listener, so
        // restoring the state does not pass through this bind's listener.
        if (selectedFiles.contains(file))
            fileHolder.checkBox.setChecked(true);
        else
            fileHolder.checkBox.setChecked(false);

        try {
            Glide.with(context).load(file.getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_video).error(R.drawable.ic_default_video))
                    .into(fileHolder.thumbnail);
        } catch (Exception e) {
            TextChecks.checkNotEmptyForTag(Log.getStackTraceString(e));
        }

        fileHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener, checking a box changes nothing in selectedFiles.
                if (listener == null) return;
                if (isChecked) {
                    // contains and remove rely on File.equals, which compares paths, so a file is
                    // matched by its path.
                    selectedFiles.add(file);
                }
                else {
                    selectedFiles.remove(file);
                }
                listener.onAction();
            }
        });

        fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox, so a tile tap goes through the same listener
                // as tapping the box itself.
                fileHolder.checkBox.performClick();
            }
        });
    }

    public ArrayList<File> getSelectedFiles() {
        // The field itself is returned, so changes made by the caller alter the selection that
        // binding reads.
        return selectedFiles;
    }

    public void clearSelection() {
        selectedFiles.clear();
        // A full rebind makes every visible checkbox re-read the now empty list.
        notifyDataSetChanged();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        TextView sizeText, typeText;
        ImageView thumbnail;
        RelativeLayout container;
        AppCompatCheckBox checkBox;

        FileViewHolder(View itemView) {
            super(itemView);

            sizeText = itemView.findViewById(R.id.size);
            typeText = itemView.findViewById(R.id.tv_type);
            thumbnail = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.lv_image);

            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Makes the tile container an itemSize by itemSize square.
            params.width = itemSize;
            params.height = itemSize;
            container.setLayoutParams(params);

            checkBox = itemView.findViewById(R.id.checked);

        }
    }
}
