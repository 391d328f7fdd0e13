/*
 * Turns a TextView into a resend-code countdown. While running, it makes the view unclickable,
 * recolors it and shows the whole seconds left. When finished, it restores the prompt, color and
 * clickability.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 再次发送验证码计算器
 */
public class AgainSendCodeUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * Nothing changes on the view until the caller calls start().
     */
    public AgainSendCodeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setTextColor(Color.parseColor("#ffc3cad5"));
        // Integer division drops the remainder, so 59500 ms left shows 59.
        mTextView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#000000"));
    }
}
