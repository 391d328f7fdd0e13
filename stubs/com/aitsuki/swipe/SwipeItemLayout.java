// Stand-in for the aitsuki swipe menu (com.aitsuki.swipe): a row whose first child is the content
// and whose other children are menu views laid out to its right; a horizontal drag to the left
// reveals them and the row snaps open or closed on release.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeItemLayout extends FrameLayout {
    private final int slop;
    private float downX, downY;
    private int startScroll;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int x = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View m = getChildAt(i);
            m.layout(x, m.getTop(), x + m.getMeasuredWidth(), m.getBottom());
            x += m.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            startScroll = getScrollX();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && menuWidth() > 0) {
            float dx = e.getX() - downX;
            dragging = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getY() - downY);
            if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int max = menuWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                startScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) Math.max(0, Math.min(max, startScroll + downX - e.getX())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps at once by scrollTo: fully open past half the menu width, closed
                // otherwise. The library animates this move and also weighs fling speed.
                scrollTo(getScrollX() > max / 2 ? max : 0, 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }
}
