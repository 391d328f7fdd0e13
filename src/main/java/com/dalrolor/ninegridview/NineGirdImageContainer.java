/*
 * A picture tile for NineGridView, built in code with no layout file: the picture fills the tile,
 * a play mark sits centred and a delete button sits in the top-end corner. Both overlays start
 * hidden. Their sizes are set again at each measure from the tile's own size, so they scale with
 * whatever cell size the grid gives.
 */
package com.dalrolor.ninegridview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One NineGridView tile: the picture, a delete button in the top-right corner (edit mode) and a
 * centred play mark for a video cover.
 */
public class NineGirdImageContainer extends FrameLayout {
    private final ImageView imageView;
    private final ImageView deleteView;
    private final ImageView playView;
    /**
     * Delete button side as a fraction of the tile width. It is read at each measure, so a ratio
     * passed to setDeleteIcon takes effect on the next layout pass.
     */
    private float ratioOfDeleteIcon = 0.35f;

    public NineGirdImageContainer(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        playView.setVisibility(GONE);
        // Both overlays start at zero size, and onMeasure sets their sides. They are added image,
        // play, delete, so the delete button is drawn on top.
        addView(playView, new LayoutParams(0, 0, Gravity.CENTER));
        deleteView = new ImageView(context);
        deleteView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        deleteView.setVisibility(GONE);
        addView(deleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return imageView;
    }

    void setDeleteIcon(int resId, float ratio) {
        deleteView.setImageResource(resId);
        ratioOfDeleteIcon = ratio;
    }

    void setIsDeleteMode(boolean deleteMode) {
        deleteView.setVisibility(deleteMode ? VISIBLE : GONE);
    }

    void setIsVideo(boolean video) {
        playView.setVisibility(video ? VISIBLE : GONE);
    }

    void setOnClickDeleteListener(View.OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        deleteView.getLayoutParams().width = deleteView.getLayoutParams().height = (int) (w * ratioOfDeleteIcon);
        // Example: a 300 × 300 tile with ratio 0.35 gets a 105 px delete button and a 100 px play
        // mark. The params must change before super.onMeasure measures the children with them.
        playView.getLayoutParams().width = playView.getLayoutParams().height = Math.min(w, h) / 3;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
