// Stand-in for zxing-lite 1.x (com.king.zxing): the scan overlay, a dimmed screen with a clear
// centre square, corner marks and a moving scan line.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineY;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        // The library's XML attributes for this view, such as frame, corner and laser colours and
        // label text, are ignored here. Sizes and colours are fixed in onDraw.
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), s = Math.min(w, h) * 2 / 3, l = (w - s) / 2, t = (h - s) / 2, r = l + s, b = t + s;
        int c = s / 10, k = Math.max(4, s / 60);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, t, paint);
        canvas.drawRect(0, b, w, h, paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, w, b, paint);
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        canvas.drawRect(l, t, l + c, t + k, paint);
        canvas.drawRect(l, t, l + k, t + c, paint);
        canvas.drawRect(r - c, t, r, t + k, paint);
        canvas.drawRect(r - k, t, r, t + c, paint);
        canvas.drawRect(l, b - k, l + c, b, paint);
        canvas.drawRect(l, b - c, l + k, b, paint);
        canvas.drawRect(r - c, b - k, r, b, paint);
        canvas.drawRect(r - k, b - c, r, b, paint);
        lineY = lineY < t || lineY > b - k ? t : lineY + Math.max(2, s / 80);
        canvas.drawRect(l + k, lineY, r - k, lineY + k / 2f, paint);
        postInvalidateDelayed(20, l, t, r, b);
    }
}
