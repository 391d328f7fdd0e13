/*
 * A ViewPager page change listener whose three callbacks do nothing, so a subclass can override
 * just the ones it needs.
 */
package com.dalrolor.zhaoyu.common.customview;

import androidx.viewpager.widget.ViewPager;

public class VPchangeListence implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
