/*
 * A rounded image view that, once setDat has given it an activity and a user id, opens the
 * Routing.TAHOME page in JsBridgePayActivity for that user when a touch is released, or shows a
 * toast when the id is empty.
 */
package com.dalrolor.zhaoyu.common.customview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;

public class RoundedOnclickImageView extends RoundedImageView {
    private Activity activity;
    private String userid;

    public RoundedOnclickImageView(Context context) {
        super(context);
    }

    public RoundedOnclickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedOnclickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this before the view is touched; until then activity and userid are null, so a release
     * goes to the toast branch.
     */
    public void setDat(Activity activity, String userid) {
        this.activity = activity;
        this.userid = userid;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!TextUtils.isEmpty(userid))
                    JsBridgePayActivity.loadJsActivity(activity, Routing.TAHOME, userid);
                else ToastUtil.showToast("\u65e0\u6cd5\u83b7\u53d6\u8be5\u7528\u6237\u4fe1\u606f");
                break;
        }
        // Returning true for every action claims the gesture from ACTION_DOWN on, so ACTION_UP
        // reaches this method even if the finger moved; super.onTouchEvent is never called, so a
        // listener set with setOnClickListener does not run.
        return true;
    }
}
