/*
 * A text view whose three-argument constructor passes the theme attribute
 * R.attr.tool_title_text_color as its default style attribute; the other two constructors use the
 * standard lookup.
 */
package com.dalrolor.zhaoyu.common.themeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrolor.zhaoyu.R;

public class TextViewTheme extends AppCompatTextView {

    public TextViewTheme(Context context) {
        super(context);
    }

    public TextViewTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TextViewTheme(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, R.attr.tool_title_text_color);
    }

}
