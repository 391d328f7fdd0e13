/*
 * Passes its own touches to a GestureDetector whose callbacks drive both actions. Single taps are
 * confirmed only after the double-tap window, so a double tap does not also pause. Each heart is a
 * fresh ImageView that grows, fades and removes itself.
 */
package com.dalrolor.zhaoyu.video.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalrolor.zhaoyu.R;

/**
 * Touch layer over a video: a double tap pops a heart where it landed and calls onLikeListener, a
 * single tap calls onPauseListener.
 */
public class Likelayout extends FrameLayout {

    public interface onLikeListener {
        void onLikeListener();

        void onPauseListener();
    }

    private onLikeListener listener;
    private final GestureDetector detector;

    public Likelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture, because
                // onTouchEvent returns the detector's result.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onPauseListener();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The coordinates are those of the first tap's down event.
                showHeart(e.getX(), e.getY());
                if (listener != null) listener.onLikeListener();
                return true;
            }
        });
    }

    public void setOnLikeListener(onLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        // 80 dp; the heart is centred on the tap point.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.like_icon);
        addView(heart, new LayoutParams(size, size));
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        // Each heart removes itself when its 700 ms animation ends.
        heart.animate().scaleX(1.6f).scaleY(1.6f).alpha(0f).setDuration(700)
                .withEndAction(() -> removeView(heart)).start();
    }
}
