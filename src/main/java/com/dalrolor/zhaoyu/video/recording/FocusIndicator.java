package com.dalrolor.zhaoyu.video.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square that marks a tap-to-focus point on the camera preview for a moment.
 */
public class FocusIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    /** Shows the square centred on (x, y) of the parent, shrinking in, and hides it after a second. */
    public void focus(float x, float y) {
        removeCallbacks(hide);
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setScaleX(1.4f);
        setScaleY(1.4f);
        setVisibility(VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        postDelayed(hide, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth() / 2;
        canvas.drawRect(s, s, getWidth() - s, getHeight() - s, paint);
    }
}
