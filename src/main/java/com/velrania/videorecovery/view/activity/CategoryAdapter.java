/*
 * Grid adapter that shows one card per RecoveryInfo taken from the RecoveryManager singleton. Each
 * card shows the file count and up to four previews, and tapping the card opens the recovery
 * result screen for that entry. All view holders use view type 1, and their added preview views
 * are removed when the holder is recycled.
 */
package com.velrania.videorecovery.view.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.videorecovery.ads.Navigator;
import com.velrania.videorecovery.ads.RecoveryInfo;
import com.velrania.videorecovery.ads.RecoveryManager;
import com.velrania.videorecovery.view.FilePreviewView;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;
import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<RecoveryInfo> categories;

    public CategoryAdapter(Context context) {
        this.context = context;
        // The list reference is fetched once here, and getItemCount, binding and clicks all read
        // this same reference.
        categories = RecoveryManager.getInstance().getRecoveries();
    }

    private void attachClickListener(View v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and looked up only when the click happens.
                Navigator.openRecoveryResult(context, categories.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This single type value is the one onViewRecycled tests before casting.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_category, parent, false);
        return new CategoryViewHolder(v);
    }

    // Drops the preview views added while binding
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == 1)
            ((CategoryViewHolder) holder).previewContainer.removeAllViews();
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecoveryInfo category = categories.get(position);
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

        // The count is appended to " videos" as is, so one file shows "1 videos".
        categoryHolder.countText.setText(category.getFiles().size() + " videos");

        // The bound i <= 3 allows indices 0 to 3, so ten files give four previews and two files
        // give two.
        for (int i = 0; i < category.getFiles().size() && i <= 3; i++) {
            File file = category.getFiles().get(i);

            FilePreviewView preview = new FilePreviewView(context);
            preview.setFile(file);
            // Previews are appended to the container, and only onViewRecycled empties it again.
            categoryHolder.previewContainer.addView(preview);
        }

        // The same listener goes on the preview row, the count and the whole card, so a tap on any
        // of them opens the entry.
        attachClickListener(categoryHolder.previewContainer, position);
        attachClickListener(categoryHolder.countText, position);
        attachClickListener(categoryHolder.itemView, position);

    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout previewContainer;
        TextView countText;

        CategoryViewHolder(View itemView) {
            super(itemView);

            previewContainer = itemView.findViewById(R.id.lv_image_content);
            countText = itemView.findViewById(R.id.tv_photo_count);
        }
    }
}
