/*
 * Keeps dataList and the child views in step: child i is the tile of dataList entry i, and in edit
 * mode the add-more tile is the last child. Setters store options and then call requestLayout or
 * updateAddMore. addDataList creates tiles through createTile and asks the image loader to draw
 * them. onMeasure chooses between single-picture and grid sizing and gives every child one cell
 * size, and onLayout places children by index, row by row. Clicks and deletes report the bean's
 * current position to the listener.
 */
package com.dalrolor.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of up to maxNum tiles in columnCount columns with square cells. A lone picture
 * outside edit mode is shown singleImageWidth dp wide at singleImageRatio (width / height). Edit mode
 * adds a delete button per tile and an "add more" tile while there is room. Sizes are in dp.
 */
public class NineGridView extends ViewGroup {
    public interface onItemClickListener {
        /** @param leftNum how many more pictures fit */
        void onNineGirdAddMoreClick(int leftNum);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        /** Called after the tile was removed from the grid and from getDataList(). */
        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    /**
     * The beans in tile order; each index matches the child index of its tile.
     */
    private final List<NineGridBean> dataList = new ArrayList<>();
    private final float density;
    private INineGridImageLoader imageLoader;
    private onItemClickListener listener;
    private int columnCount = 3;
    private int maxNum = 9;
    private int spaceSize;
    private int singleImageWidth;
    private float singleImageRatio = 1f;
    /**
     * This field and icDeleteResId are read only by createTile, so a change applies only to tiles
     * created afterwards.
     */
    private float ratioOfDeleteIcon = 0.35f;
    private int icDeleteResId = android.R.drawable.ic_delete;
    private boolean editMode;
    private boolean showVideo;
    private final ImageView addMoreView;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        singleImageWidth = dp(150);
        addMoreView = new ImageView(context);
        addMoreView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addMoreView.setImageResource(android.R.drawable.ic_input_add);
        addMoreView.setOnClickListener(v -> {
            // leftNum is maxNum minus the pictures shown, e.g. 9 - 4 = 5.
            if (listener != null) listener.onNineGirdAddMoreClick(maxNum - dataList.size());
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 150 dp at density 2.75 is 412.5 + 0.5, truncated to 413 px.
        return (int) (value * density + 0.5f);
    }

    public void setImageLoader(INineGridImageLoader loader) {
        imageLoader = loader;
    }

    public void setColumnCount(int count) {
        // At least one column, since onMeasure divides by columnCount and onLayout takes i %
        // columnCount.
        columnCount = Math.max(1, count);
        requestLayout();
    }

    public void setIsEditMode(boolean edit) {
        editMode = edit;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof NineGirdImageContainer) ((NineGirdImageContainer) child).setIsDeleteMode(edit);
        }
        updateAddMore();
    }

    public void setSingleImageWidth(int widthDp) {
        singleImageWidth = dp(widthDp);
        requestLayout();
    }

    public void setSingleImageRatio(float ratio) {
        // Non-positive ratios are ignored because the single picture's height is its width divided
        // by this ratio.
        if (ratio > 0) singleImageRatio = ratio;
        requestLayout();
    }

    public void setMaxNum(int max) {
        // At least one; updateAddMore then re-checks whether the add-more tile still has room.
        maxNum = Math.max(1, max);
        updateAddMore();
    }

    public void setSpaceSize(int spaceDp) {
        spaceSize = dp(spaceDp);
        requestLayout();
    }

    /** Marks the tiles as video covers (play mark on top). */
    public void setIsShowVideo(boolean video) {
        showVideo = video;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Existing tiles change now, and showVideo makes later tiles from createTile match.
            if (child instanceof NineGirdImageContainer) ((NineGirdImageContainer) child).setIsVideo(video);
        }
    }

    public void setIcDeleteResId(int resId) {
        icDeleteResId = resId;
    }

    public void setRatioOfDeleteIcon(float ratio) {
        ratioOfDeleteIcon = ratio;
    }

    public void setIcAddMoreResId(int resId) {
        addMoreView.setImageResource(resId);
    }

    public void setOnItemClickListener(onItemClickListener l) {
        listener = l;
    }

    public List<NineGridBean> getDataList() {
        // The list itself, not a copy; positions passed to the listener are indices into it.
        return dataList;
    }

    /** Replaces the tiles; pictures beyond maxNum are left out. */
    public void setDataList(List<NineGridBean> list) {
        dataList.clear();
        // removeAllViews also drops the add-more tile, and the updateAddMore call in addDataList
        // puts it back when edit mode wants it.
        removeAllViews();
        addDataList(list);
    }

    /** Appends tiles while there is room for them. */
    public void addDataList(List<NineGridBean> list) {
        int start = dataList.size();
        if (list != null) {
            for (NineGridBean bean : list) {
                if (dataList.size() >= maxNum) break;
                dataList.add(bean);
                // Inserting at the bean's own index keeps the add-more tile, if present, after all
                // picture tiles.
                addView(createTile(bean), dataList.size() - 1);
            }
        }
        // Runs before loading, so isSingle already reflects the final count and mode.
        updateAddMore();
        // A lone picture is loaded at its own size, grid pictures at the size of their view.
        for (int i = start; i < dataList.size() && imageLoader != null; i++) {
            // The cast holds because indices below dataList.size() are picture tiles.
            ImageView iv = ((NineGirdImageContainer) getChildAt(i)).getImageView();
            String url = dataList.get(i).getThumbUrl();
            if (url == null) continue;
            // Example: a 413 px single width at ratio 1.5 is requested at 413 × 275.
            if (isSingle()) imageLoader.displayNineGridImage(getContext(), url, iv, singleImageWidth, (int) (singleImageWidth / singleImageRatio));
            else imageLoader.displayNineGridImage(getContext(), url, iv);
        }
    }

    private NineGirdImageContainer createTile(NineGridBean bean) {
        NineGirdImageContainer tile = new NineGirdImageContainer(getContext());
        tile.setDeleteIcon(icDeleteResId, ratioOfDeleteIcon);
        tile.setIsDeleteMode(editMode);
        tile.setIsVideo(showVideo);
        tile.setOnClickListener(v -> {
            // The position is looked up at click time because earlier deletions shift it.
            if (listener != null) listener.onNineGirdItemClick(dataList.indexOf(bean), bean, tile);
        });
        tile.setOnClickDeleteListener(v -> {
            int position = dataList.indexOf(bean);
            // A bean no longer in the list, as on a repeated click after removal, is ignored.
            if (position < 0) return;
            dataList.remove(position);
            removeView(tile);
            updateAddMore();
            // The listener runs last, when the list, the views and the add-more tile already
            // reflect the removal.
            if (listener != null) listener.onNineGirdItemDeleted(position, bean, tile);
        });
        return tile;
    }

    private void updateAddMore() {
        boolean want = editMode && dataList.size() < maxNum;
        // Appended, so it lands after every picture tile. The parent check keeps it from being
        // added twice.
        if (want && addMoreView.getParent() == null) addView(addMoreView);
        else if (!want && addMoreView.getParent() != null) removeView(addMoreView);
        // Relayout every time, since the child count or single mode may have changed.
        requestLayout();
    }

    private boolean isSingle() {
        // Edit mode never uses single mode, so the add-more tile is always laid out as a grid
        // cell.
        return !editMode && dataList.size() == 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? singleImageWidth * columnCount : MeasureSpec.getSize(widthMeasureSpec);
        int avail = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int n = getChildCount();
        int cellW, cellH, rows;
        if (n == 0) {
            cellW = cellH = rows = 0;
        } else if (isSingle()) {
            // One picture: at most singleImageWidth wide, with its height from the ratio, in one
            // row.
            cellW = Math.min(singleImageWidth, avail);
            cellH = (int) (cellW / singleImageRatio);
            rows = 1;
        } else {
            // Example: avail 1000, 3 columns and space 20 give cells of (1000 - 40) / 3 = 320.
            // Seven children, add-more included, take (7 + 2) / 3 = 3 rows.
            cellW = cellH = Math.max(0, (avail - (columnCount - 1) * spaceSize) / columnCount);
            rows = (n + columnCount - 1) / columnCount;
        }
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        }
        // The example gives 3 × 320 + 2 × 20 = 1000 px plus vertical padding; the height spec is
        // not consulted.
        int height = rows == 0 ? 0 : rows * cellH + (rows - 1) * spaceSize;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Row-major by child index: with 3 columns, child 4 is column 1, row 1, offset one
            // cell plus one space from the padding on each axis.
            int left = getPaddingLeft() + (i % columnCount) * (w + spaceSize);
            int top = getPaddingTop() + (i / columnCount) * (h + spaceSize);
            child.layout(left, top, left + w, top + h);
        }
    }
}
