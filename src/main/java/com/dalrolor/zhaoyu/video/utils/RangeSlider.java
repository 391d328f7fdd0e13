/*
 * Keeps the range as two fractions and maps each to pixels as handle + fraction × track. The track
 * is the width minus room for one handle at each end. A press picks the nearer handle, and moves
 * drag it while keeping a minimum gap. Release or cancel reports the final range; moves only
 * redraw.
 */
package com.dalrolor.zhaoyu.video.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two handles over a strip marking a range as fractions 0..1 of its width. Touching a handle reports
 * onKeyDown; letting go reports the new range.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        void onKeyDown();

        void onRangeChange(float left, float right);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private float left = 0f, right = 1f;
    // 1 = left handle, 2 = right handle, 0 = none
    private int dragging;
    private OnRangeChangeListener listener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 dp in pixels. It is the handle width, and it also scales the grab distance and the
        // minimum gap.
        handle = 14 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 300 px at density 3 gives handle 42 and track 216, so left 0.25 puts
        // the inner edge of the left handle at 42 + 54 = 96 px.
        float w = track(), h = getHeight(), l = handle + left * w, r = handle + right * w;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, l, h, paint);
        canvas.drawRect(r, 0, getWidth(), h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(l - handle, 0, l, h, paint);
        canvas.drawRect(r, 0, r + handle, h, paint);
        canvas.drawRect(l, 0, r, handle / 4, paint);
        canvas.drawRect(l, h - handle / 4, r, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = track(), at = (event.getX() - handle) / w;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(at - left), dr = Math.abs(at - right);
                // Grabs whichever handle is nearer, but only if it is within 2 × handle px; on a
                // tie the right handle wins.
                dragging = Math.min(dl, dr) * w > 2 * handle ? 0 : dl < dr ? 1 : 2;
                // Declining the press means no further events of this gesture reach this view.
                if (dragging == 0) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onKeyDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Two handle widths expressed as a fraction of the track, so the handles stay that
                // far apart.
                float gap = 2 * handle / w;
                if (dragging == 1) left = Math.max(0f, Math.min(at, right - gap));
                else right = Math.min(1f, Math.max(at, left + gap));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (listener != null) listener.onRangeChange(left, right);
                return true;
            default:
                return true;
        }
    }

    // Width the handles travel over; each handle sits outside its end of the range.
    private float track() {
        return Math.max(1f, getWidth() - 2 * handle);
    }
}
