/*
 * Tells single clicks from double clicks by counting clicks and deciding 200 ms after the first
 * one.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.os.Handler;
import android.view.View;

/**
 * 判断是否为双击事件
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private DoubleClickCallBack myClickCallBack;//回调
    private int clickCount = 0;//被点击的次数
    private Handler handler;

    public DoubleClickListener(DoubleClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        handler = new Handler();
    }

    @Override
    public void onClick(final View v) {
        clickCount++;
        // Each click posts a check, but the first check to run decides and removes the rest. Two
        // clicks within 200 ms of the first give doubleClick, three or more call neither, and then
        // the count resets.
        handler.postDelayed(() -> {
            if (clickCount == 1) {
                myClickCallBack.oneClick(v);
            } else if (clickCount == 2) {
                myClickCallBack.doubleClick(v);
            }
            handler.removeCallbacksAndMessages(null);
            clickCount = 0;
        }, 200);
    }

    public interface DoubleClickCallBack {
        void oneClick(View v);

        void doubleClick(View v);
    }
}
