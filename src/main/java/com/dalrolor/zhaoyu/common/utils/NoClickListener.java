/*
 * Every click shows the same fixed toast, whatever the view, and onClick calls nothing else.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.view.View;

/**
 * 忽略点击的事件
 */
public abstract class NoClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ToastUtil.showToast("程序员正努力开发中，不要着急哦~");
    }

    protected abstract void onNoDoubleClick(View v);
}
