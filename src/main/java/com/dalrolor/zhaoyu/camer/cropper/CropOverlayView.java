/*
 * Holds the crop frame in view pixels for CropImageView. setCropRect sets the allowed bounds and
 * the start frame. onTouchEvent decides at ACTION_DOWN which edges, or the whole frame, a drag
 * moves, and applies each ACTION_MOVE delta within bounds. getCropRect returns the frame object
 * itself, which CropImageView reads when cutting.
 */
package com.dalrolor.zhaoyu.camer.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The crop frame over the photo: dims the rest; dragging inside moves it, dragging an edge or corner resizes it. */
public class CropOverlayView extends View {
    private final RectF bounds = new RectF(), crop = new RectF();
    private final Paint dim = new Paint(), line = new Paint();
    /**
     * touch is how far from an edge a press still grabs it; min is the smallest side a resize
     * leaves.
     */
    private final float touch, min;
    private boolean left, top, right, bottom, move;
    private float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        touch = 24 * dp;
        min = 48 * dp;
        dim.setColor(0x99000000);
        line.setColor(0xffffffff);
        line.setStrokeWidth(2 * dp);
        line.setStyle(Paint.Style.STROKE);
    }

    /** The frame may move within bounds (the shown photo) and starts at crop. */
    void setCropRect(RectF bounds, RectF crop) {
        this.bounds.set(bounds);
        this.crop.set(crop);
        // The start frame is clipped to bounds; if it lies wholly outside, the whole of bounds is
        // used.
        if (!this.crop.intersect(bounds)) this.crop.set(bounds);
        invalidate();
    }

    RectF getCropRect() {
        return crop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop.isEmpty()) return;
        int w = getWidth(), h = getHeight();
        // Four bands around the frame: above, below, then left and right at its height, so no area
        // is dimmed twice.
        canvas.drawRect(0, 0, w, crop.top, dim);
        canvas.drawRect(0, crop.bottom, w, h, dim);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, dim);
        canvas.drawRect(crop.right, crop.top, w, crop.bottom, dim);
        canvas.drawRect(crop, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean inY = y > crop.top - touch && y < crop.bottom + touch, inX = x > crop.left - touch && x < crop.right + touch;
                left = inY && Math.abs(x - crop.left) < touch;
                // Left wins over right, and top over bottom, when a narrow frame puts both in
                // reach. A corner press sets one of each and resizes both.
                right = inY && !left && Math.abs(x - crop.right) < touch;
                top = inX && Math.abs(y - crop.top) < touch;
                bottom = inX && !top && Math.abs(y - crop.bottom) < touch;
                move = !(left || right || top || bottom) && crop.contains(x, y);
                // Presses away from the frame are refused, so the rest of that gesture is not
                // delivered here.
                if (!(move || left || right || top || bottom)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (move) {
                    // Each axis is clamped to the room left before a bound, so the frame slides up
                    // to the edge and keeps its size.
                    crop.offset(clamp(dx, bounds.left - crop.left, bounds.right - crop.right), clamp(dy, bounds.top - crop.top, bounds.bottom - crop.bottom));
                } else {
                    // Example: left 100, bounds.left 50 and dx -80 give 50. The upper limit keeps
                    // the frame at least min wide.
                    if (left) crop.left = clamp(crop.left + dx, bounds.left, crop.right - min);
                    if (right) crop.right = clamp(crop.right + dx, crop.left + min, bounds.right);
                    if (top) crop.top = clamp(crop.top + dy, bounds.top, crop.bottom - min);
                    if (bottom) crop.bottom = clamp(crop.bottom + dy, crop.top + min, bounds.bottom);
                }
                invalidate();
                break;
        }
        // Updated on every handled event, including the press, so each move applies only its own
        // delta.
        lastX = x;
        lastY = y;
        return true;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
