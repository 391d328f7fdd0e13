/*
 * Screen that keeps the behaviour of the JS-bridge payment activity and only sets its own layout
 * after the parent's onCreate has run.
 */
package com.dalrolor.zhaoyu.web;

import android.os.Bundle;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;

/**
 * 动态详情
 */
public class WebDynamicDetailActivity extends JsBridgePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dynamic_detail);
    }
}
