/*
 * Binds a list of MediaFile items to grid cells and keeps the check flag on the items themselves.
 * The constructor keeps the caller's list by reference, so addMediaFiles appends to that same list
 * and notifies only the inserted range. A tap rewrites the check flag of every item and then
 * redraws all rows, leaving at most one checked.
 */
package com.dalrolor.zhaoyu.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.zhaoyu.databinding.ItemMediaFileBinding;
import com.dalrolor.zhaoyu.video.model.MediaFile;
import com.torvonex.baselibrary.ImageViewUtil;

import java.util.List;
import java.util.Locale;

/**
 * Grid of local videos: thumbnail, duration and a check mark. A tap checks that video alone, or
 * unchecks it when it was checked.
 */
public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The same list the caller passed in; changes made on either side are shared.
     */
    public List<MediaFile> mDataSource;

    public MediaFileAdapter(Context context, List<MediaFile> dataSource) {
        mContext = context;
        mDataSource = dataSource;
    }

    public void addMediaFiles(List<MediaFile> files) {
        // The insert index is taken before appending: 10 items plus 4 new ones notifies positions
        // 10 to 13.
        int start = mDataSource.size();
        mDataSource.addAll(files);
        notifyItemRangeInserted(start, files.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMediaFileBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaFile file = mDataSource.get(position);
        ImageViewUtil.LoadImageVideoCover(file.getPath(), holder.binding.videoThumbnail);
        // Milliseconds become whole seconds: 125,400 ms gives 125 s, shown as "02:05". Minutes are
        // not capped, so 3,700 s shows as "61:40".
        long seconds = file.getDuration() / 1000;
        holder.binding.durationText.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        holder.binding.ivCheck.setImageResource(file.isIscheck()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        holder.itemView.setOnClickListener(v -> {
            // The new state is read before every flag is cleared; read afterwards, it would always
            // be true and a second tap could never uncheck.
            boolean check = !file.isIscheck();
            for (MediaFile other : mDataSource) other.setIscheck(false);
            file.setIscheck(check);
            // A full refresh, since the row that was checked before can be anywhere in the list.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMediaFileBinding binding;

        ViewHolder(ItemMediaFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
