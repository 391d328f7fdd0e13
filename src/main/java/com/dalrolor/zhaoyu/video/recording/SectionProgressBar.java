package com.dalrolor.zhaoyu.video.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrolor.zhaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recorded share of the maximum length, with a white mark where each finished section ends.
 */
public class SectionProgressBar extends View {
    private final Paint paint = new Paint();
    private final List<Long> breaks = new ArrayList<>();
    private long maxMs = 1;
    private long currentMs;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(long ms) {
        maxMs = Math.max(1, ms);
        invalidate();
    }

    public void setCurrentDuration(long ms) {
        currentMs = ms;
        invalidate();
    }

    /** A section ended at ms of the recording. */
    public void addBreak(long ms) {
        breaks.add(ms);
        setCurrentDuration(ms);
    }

    /** The last section was deleted: the bar goes back to the end of the one before. */
    public void removeLastBreak() {
        if (!breaks.isEmpty()) breaks.remove(breaks.size() - 1);
        setCurrentDuration(breaks.isEmpty() ? 0 : breaks.get(breaks.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        canvas.drawRect(0, 0, (float) w * Math.min(currentMs, maxMs) / maxMs, h, paint);
        paint.setColor(Color.WHITE);
        for (long at : breaks) {
            float x = (float) w * at / maxMs;
            canvas.drawRect(x - h / 2f, 0, x, h, paint);
        }
    }
}
