package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word laid over an image control that the code shows and hides: before each draw it takes the
 * visibility of its control (android:labelFor, a sibling), so it never names a hidden control.
 * Not clickable, so a tap on it reaches the control beneath.
 */
public class ControlLabel extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {
    public ControlLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        View control = ((View) getParent()).findViewById(getLabelFor());
        if (control == null || control.getVisibility() == getVisibility()) return true;
        setVisibility(control.getVisibility());
        return false; // draw again with the new layout
    }
}
