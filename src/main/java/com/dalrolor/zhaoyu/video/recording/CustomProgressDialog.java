/*
 * Builds its layout in code: a centred percentage label above a horizontal bar with a maximum of
 * 100, padded by 20 dp. setProgress updates the bar and the label together.
 */
package com.dalrolor.zhaoyu.video.recording;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Percentage dialog for a running trim, transcode or join; back cancels it, which the owner hears
 * through its OnCancelListener. Each show starts again at 0 %.
 */
public class CustomProgressDialog extends Dialog {
    private final ProgressBar bar;
    private final TextView text;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels; at density 3 this is 60 px, and the bar's width is ten times that.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        text = new TextView(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        root.addView(text);
        root.addView(bar, new LinearLayout.LayoutParams(pad * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Touches outside do not close it; back still cancels unless the owner calls
        // setCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int percent) {
        // ProgressBar clamps the value to 0..100, while the label shows the raw number.
        bar.setProgress(percent);
        text.setText(percent + "%");
    }

    @Override
    public void show() {
        // Reset before showing, so a reused dialog does not flash the previous percentage.
        setProgress(0);
        super.show();
    }
}
