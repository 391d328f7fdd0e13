/*
 * A loading dialog that inflates a fixed progress layout and takes only the background colour,
 * corner radius and cancel settings from an AppDialogBuilder. Builder text, views and button
 * listeners are not used.
 */
package com.torvonex.baselibrary.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.torvonex.baselibrary.R;

/**
 * 加载弹框
 */

public class AppProgressDialog extends AppCompatDialog {

    private View vRoot;

    public AppProgressDialog(AppDialogBuilder builder) {
        super(builder.context, R.style.style_dialog_un_background);
        init();
        initData(builder);
    }

    private void init() {
        vRoot = getLayoutInflater().inflate(R.layout.weight_dialog_progress, null, false);
        setContentView(vRoot);
    }

    /**
     * Follows the same zero-means-default rule as AppAlertDialog. The cancel listener is attached
     * before the outside-touch flag, which can re-enable cancelling.
     */
    private void initData(AppDialogBuilder builder) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        GradientDrawable gdBackground = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.common_background_radius_10).mutate();
        if (builder.backgroundColor != 0) {
            gdBackground.setColor(builder.backgroundColor);
        }
        if (builder.radius != 0) {
            gdBackground.setCornerRadius(dp2px(getContext(), builder.radius));
        }
        vRoot.setBackground(gdBackground);

        setCancelable(builder.cancelable);
        setOnCancelListener(builder.onCancelListener);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private int dp2px(@NonNull Context context, float dpValue) {
        // Converts dp to pixels, rounding to the nearest whole pixel.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
