// Stand-in for LikeButton (com.like): a heart drawn in code, filled when liked. A tap toggles the
// state and tells the listener; setLiked only sets the state.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
        // A tap here only flips the state and redraws. The library swaps its like and unlike
        // drawables and plays a burst animation.
        super.setOnClickListener(v -> {
            liked = !liked;
            invalidate();
            if (listener != null) {
                if (liked) listener.liked(this);
                else listener.unLiked(this);
            }
        });
    }

    public void setLiked(Boolean status) {
        liked = Boolean.TRUE.equals(status);
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        listener = likeListener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int d = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(d, widthSpec), resolveSize(d, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) * 0.8f;
        float cx = getWidth() / 2f, top = (getHeight() - s) / 2f + s * 0.25f;
        heart.reset();
        heart.moveTo(cx, top + s * 0.7f);
        heart.cubicTo(cx - s * 0.6f, top + s * 0.25f, cx - s * 0.5f, top - s * 0.3f, cx, top);
        heart.cubicTo(cx + s * 0.5f, top - s * 0.3f, cx + s * 0.6f, top + s * 0.25f, cx, top + s * 0.7f);
        heart.close();
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(liked ? Color.rgb(0xF4, 0x43, 0x36) : Color.GRAY);
        canvas.drawPath(heart, paint);
    }
}
