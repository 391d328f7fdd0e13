/*
 * An AppCompatImageView with no added behavior; the shorter constructors pass null attributes and
 * a 0 default style attribute down to the three-argument one.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SumeImageView extends AppCompatImageView {
    public SumeImageView(Context context) {
        this(context, null);
    }

    public SumeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SumeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
