/*
 * Inflates a horizontal RecyclerView of thumbnails with a RangeSlider over it. The caller sets the
 * duration and frame count with init, then appends frames one by one with addBitmap, for example
 * from LoadFrameTask's listener. Each item is the list width divided by frameCount, so the full
 * set spans the width. Slider fractions are turned into milliseconds of the duration, and the
 * key-down signal is passed straight through.
 */
package com.dalrolor.zhaoyu.video.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.zhaoyu.databinding.FrameItemBinding;
import com.dalrolor.zhaoyu.databinding.ViewVideoTrimBinding;
import com.dalrolor.zhaoyu.video.utils.RangeSlider;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of video thumbnails under a range slider; the chosen range is reported in milliseconds of the
 * video set by init.
 */
public class VideoFrameListView extends FrameLayout {

    public interface OnVideoRangeChangedListener {
        void onVideoRangeChanged(long startMs, long endMs);

        void onVideoRangeChangeKeyDown();
    }

    /**
     * Filled only through addBitmap, in arrival order; entries may be null where a frame could not
     * be read.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final RecyclerView.Adapter<FrameHolder> adapter;
    private OnVideoRangeChangedListener listener;
    private long durationMs;
    /**
     * Starts at 1 so the item width can be computed before init.
     */
    private int frameCount = 1;

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewVideoTrimBinding binding = ViewVideoTrimBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<FrameHolder>() {
            @NonNull
            @Override
            public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameItemBinding item = FrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FrameHolder(item);
            }

            @Override
            public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
                // The width is read at bind time. Example: a 1080 px list with 7 frames gives 154
                // px items, leaving 2 px unused at the end.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(binding.recyclerView.getWidth() / frameCount, ViewGroup.LayoutParams.MATCH_PARENT));
                holder.item.thumbnail.setImageBitmap(frames.get(position));
            }

            @Override
            public int getItemCount() {
                return frames.size();
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.rangeSlider.setOnRangeChangeListener(new RangeSlider.OnRangeChangeListener() {
            @Override
            public void onKeyDown() {
                if (listener != null) listener.onVideoRangeChangeKeyDown();
            }

            @Override
            public void onRangeChange(float left, float right) {
                // The products are truncated. Example: 0.25 and 0.75 of 20,000 ms give 5,000 and
                // 15,000 ms.
                if (listener != null) listener.onVideoRangeChanged((long) (left * durationMs), (long) (right * durationMs));
            }
        });
    }

    public void init(Context context, PLMediaFile mediaFile, int frameCount) {
        durationMs = mediaFile.getDurationMs();
        // Clamped so a zero or negative count cannot make the divisor zero.
        this.frameCount = Math.max(1, frameCount);
    }

    public void addBitmap(Bitmap bitmap) {
        frames.add(bitmap);
        // Notifies only the new position, so earlier items are not rebound; like any adapter
        // change, this belongs on the UI thread.
        adapter.notifyItemInserted(frames.size() - 1);
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        this.listener = listener;
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final FrameItemBinding item;

        FrameHolder(FrameItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
