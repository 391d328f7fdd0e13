package com.dalrolor.zhaoyu.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalrolor.zhaoyu.R;

/**
 * 获取验证码 定时器
 */
public class CountDownTimerUtils extends CountDownTimer {

    /**
     * The view is held until the timer ends, so its text and clickability are driven from outside
     * any screen lifecycle.
     */
    private TextView mTextView;

    /**
     *
     * @param textView    The textView
     * @param millisInFuture    The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval  The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clickability is turned off on every tick so the code cannot be re-sent until onFinish
        // turns it back on.
        mTextView.setClickable(false);
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        // Integer division drops the fraction: 59,800 ms left shows as 59.
        mTextView.setText("重新发送" + millisUntilFinished / 1000);
        mTextView.setBackgroundResource(R.drawable.sendcodebutton_bg);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        mTextView.setBackgroundResource(R.drawable.sendcodebutton_defult_bg);
    }


}
