/*
 * An AppCompatTextView with no added behavior; the shorter constructors pass null attributes and a
 * 0 default style attribute down to the three-argument one.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SumeTextView extends AppCompatTextView {
    public SumeTextView(Context context) {
        this(context, null);
    }

    public SumeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SumeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
