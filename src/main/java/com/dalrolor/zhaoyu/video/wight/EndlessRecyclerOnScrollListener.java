/*
 * Subclasses override onLoadNextPage. onScrolled remembers whether the latest step moved down.
 * When scrolling then settles to idle with a LinearLayoutManager showing the last item, the hook
 * fires.
 */
package com.dalrolor.zhaoyu.video.wight;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadNextPage when a downward scroll comes to rest with the last item in view.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean movingDown;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        movingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !movingDown || !(manager instanceof LinearLayoutManager)) return;
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            // Cleared first, so a later idle state without new downward scrolling does not load
            // again.
            movingDown = false;
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
    }
}
