/*
 * Forwards a click to onNoDoubleClick only when more than a second has passed since the last
 * forwarded click.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.view.View;

import java.util.Calendar;

/** 在规定的一段时间内不重复响应点击事件 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict: after a click at t, a click at t+1000 ms is dropped and one at
        // t+1001 passes. lastClickTime starts at 0, which lets the first click through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
