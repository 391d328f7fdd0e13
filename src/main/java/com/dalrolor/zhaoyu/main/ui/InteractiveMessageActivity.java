/*
 * Shows three notice rows that each open the same H5 route with a different kind string. It
 * refetches their unread badges on every resume, so the counts are refreshed each time the screen
 * comes back to the foreground.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.os.Bundle;

import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.databinding.ActivityInteractiveMessageBinding;

/**
 * 互动消息: appreciation, greeting (chat) and other notices with their unread counts. Each row opens
 * the H5 interactive news page; the page reads its kind back through the "DestType" handler.
 */
public class InteractiveMessageActivity extends BaseActivity<ActivityInteractiveMessageBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("互动消息");
        // Only the third argument differs between the rows; it is the kind the page later reads
        // back.
        binding.llInteractivemessageAppreciate.setOnClickListener(v -> JsBridgePayActivity.loadJsActivityBill(this, Routing.INTERACTNEWS, "appreciate"));
        binding.llInteractivemessageChat.setOnClickListener(v -> JsBridgePayActivity.loadJsActivityBill(this, Routing.INTERACTNEWS, "sayhello"));
        binding.llInteractivemessageOther.setOnClickListener(v -> JsBridgePayActivity.loadJsActivityBill(this, Routing.INTERACTNEWS, "other"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback routes the three counts from MessageFragment's unread reply to their
        // badges, and showCount decides how each number is displayed.
        MessageFragment.loadUnread(this, bean -> {
            MessageFragment.showCount(binding.tvInteractivemessageAppreciate, bean.getAppreciatecount());
            MessageFragment.showCount(binding.tvInteractivemessageChat, bean.getSayhellocount());
            MessageFragment.showCount(binding.tvInteractivemessageOther, bean.getOthercount());
        });
    }
}
