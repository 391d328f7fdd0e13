/*
 * An image view that, when it holds a drawable, takes the full width it is offered and sets its
 * height to keep the drawable's aspect ratio; getW and getH return the last size computed this
 * way.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SumeFitImage extends SumeImageView {

    //measure之后width和height仍然能够返回正确的图片宽高
    private int width;
    private int height;

    public SumeFitImage(Context context) {
        super(context);
    }

    public SumeFitImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SumeFitImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The spec size is used whatever its mode, e.g. 1080 px wide with a 400x300 drawable
            // gives height ceil(1080*300/400) = 810.
            width = MeasureSpec.getSize(widthMeasureSpec);
            //高度按图片宽度充满控件宽度等比计算而得
            height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // With no drawable the normal image view measure stands, and width and height keep
            // their earlier values, 0 if never set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public int getH() {
        return height;
    }

    public int getW() {
        return width;
    }

}
