/*
 * Holds the crop as a Rect in view pixels, reset to the whole view on every size change. A press
 * decides which edges to drag, or whether to move the whole frame. Moves apply whole-pixel deltas,
 * clamped to the view, with a minimum side of 3 × grab. onDraw dims the area around the frame and
 * outlines it.
 */
package com.dalrolor.zhaoyu.video.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame laid over the fitted video. It starts as the whole view; dragging near an edge or corner
 * moves that edge, dragging inside moves the frame. The outside is dimmed.
 */
public class CropVideoView extends View {
    /**
     * These are bit flags, so a corner is two of them, e.g. LEFT | TOP = 3.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;
    private final Rect crop = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int grab;
    private int edges;
    private float lastX, lastY;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        grab = (int) (20 * density);
        paint.setStrokeWidth(2 * density);
    }

    /** The frame in this view's pixels. */
    public Rect getCropRect() {
        // Returns a copy, so callers cannot change the frame.
        return new Rect(crop);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any crop the user has made is discarded on resize.
        crop.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, crop.top, paint);
        canvas.drawRect(0, crop.bottom, w, h, paint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, w, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            edges = (near(x, crop.left) ? LEFT : 0) | (near(y, crop.top) ? TOP : 0)
                    | (near(x, crop.right) ? RIGHT : 0) | (near(y, crop.bottom) ? BOTTOM : 0);
            // When both opposite edges are within reach, only the closer one is kept. Example:
            // left 100, right 130, grab 20 and x 110 give 10 < 20, so RIGHT is cleared.
            if ((edges & (LEFT | RIGHT)) == (LEFT | RIGHT)) edges &= ~(x - crop.left < crop.right - x ? RIGHT : LEFT);
            if ((edges & (TOP | BOTTOM)) == (TOP | BOTTOM)) edges &= ~(y - crop.top < crop.bottom - y ? BOTTOM : TOP);
            if (edges == 0 && !crop.contains((int) x, (int) y)) return false;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only the rounded delta is applied, and lastX/lastY advance by that same amount, so
            // sub-pixel motion accumulates: two 0.4 px moves give 0, then 1.
            int dx = Math.round(x - lastX), dy = Math.round(y - lastY);
            x = lastX + dx;
            y = lastY + dy;
            int min = 3 * grab;
            if (edges == 0) {
                // The shift is clamped so the frame stays inside the view.
                crop.offset(clamp(dx, -crop.left, getWidth() - crop.right), clamp(dy, -crop.top, getHeight() - crop.bottom));
            } else {
                // Left and top stop min px short of the opposite edge. Right and bottom are
                // checked against the already updated left or top.
                if ((edges & LEFT) != 0) crop.left = clamp(crop.left + dx, 0, crop.right - min);
                if ((edges & RIGHT) != 0) crop.right = clamp(crop.right + dx, crop.left + min, getWidth());
                if ((edges & TOP) != 0) crop.top = clamp(crop.top + dy, 0, crop.bottom - min);
                if ((edges & BOTTOM) != 0) crop.bottom = clamp(crop.bottom + dy, crop.top + min, getHeight());
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private boolean near(float a, int edge) {
        return Math.abs(a - edge) < grab;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
