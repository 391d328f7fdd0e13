/*
 * Touch handling is a small state machine kept in startY and pulling. A down at the top records
 * the finger's Y. The first downward move past it captures the header and its sizes. Further moves
 * set the header height from the drag distance and swallow the event, and up or cancel animates
 * the header back. The header and its saved sizes live in fields, so the release animation and
 * setHeaderHeight rely on a pull having started first.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose header (the first view inside its child) stretches when the list is pulled down
 * at the top, and springs back to its size on release.
 */
public class BounceZoomScrollView extends ScrollView {
    /**
     * Share of the finger's travel added to the header: a 100 px drag makes it 40 px taller.
     */
    private static final float DAMPING = 0.4f;
    private View header;
    /**
     * Layout-param height before the pull, which may be a WRAP_CONTENT or MATCH_PARENT constant;
     * it is restored when the pull ends so the header goes back to its own sizing rule.
     */
    private int headerLpHeight;
    /**
     * Measured pixel height at pull start; both the stretch and the spring-back are computed from
     * it.
     */
    private int headerHeight;
    /**
     * Finger Y that the pull is measured from; -1 means none is recorded.
     */
    private float startY = -1;
    private boolean pulling;

    public BounceZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pull can only start from a down at the very top; otherwise no origin is kept.
                startY = getScrollY() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolled into the content and not already pulling, or nothing to stretch: plain
                // scrolling, and the origin is dropped so a later return to the top starts fresh.
                if (getScrollY() > 0 && !pulling || getChildCount() == 0) {
                    startY = -1;
                    break;
                }
                // Reaching the top in mid-gesture takes the current finger position as the origin.
                if (startY < 0) startY = ev.getY();
                float dy = ev.getY() - startY;
                if (!pulling) {
                    if (dy <= 0) break;
                    View content = getChildAt(0);
                    header = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                            ? ((ViewGroup) content).getChildAt(0) : content;
                    headerLpHeight = header.getLayoutParams().height;
                    headerHeight = header.getHeight();
                    pulling = true;
                }
                if (dy <= 0) {
                    // Pushed back above the start: the header is at rest and scrolling resumes.
                    pulling = false;
                    setHeaderHeight(headerLpHeight);
                    break;
                }
                // Returning true keeps ScrollView from scrolling while the header stretches.
                setHeaderHeight(headerHeight + (int) (dy * DAMPING));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (pulling) {
                    pulling = false;
                    // Springs from the stretched height to the pre-pull pixel height in 200 ms,
                    // then gives the size back to the original layout param.
                    ValueAnimator back = ValueAnimator.ofInt(header.getHeight(), headerHeight).setDuration(200);
                    back.addUpdateListener(a -> setHeaderHeight((int) a.getAnimatedValue()));
                    back.addListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            setHeaderHeight(headerLpHeight);
                        }
                    });
                    back.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }
}
