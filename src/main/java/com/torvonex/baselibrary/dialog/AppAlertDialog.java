/*
 * A rounded alert dialog with an optional title, message, custom view and two buttons, configured
 * once from an AppDialogBuilder in its constructor. The constructor inflates the layout first and
 * then copies the builder's values through the public setters. For colours and sizes, the value 0
 * means "keep the layout default". For text, an empty value hides the view. Button clicks call the
 * builder's listeners and then may dismiss the dialog. The window is sized in show().
 */
package com.torvonex.baselibrary.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvonex.baselibrary.R;

/**
 * 通用弹框
 */

public class AppAlertDialog extends AppCompatDialog {

    /**
     * Root of the inflated layout. It carries the rounded background drawable.
     */
    private View vRoot;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvContent;
    private FrameLayout flCustom;
    private AppCompatButton btPositive, btNegative;

    /**
     * Read at click time by both button handlers. It is only assigned from the builder in
     * initData.
     */
    private boolean autoDismiss;


    /**
     * init must run before initData. initData calls vRoot.setBackground directly, and every setter
     * silently does nothing while its view is still null.
     */
    public AppAlertDialog(AppDialogBuilder builder) {
        super(builder.context, R.style.style_dialog_un_background);
        init();
        initData(builder);
    }

    private void init() {
         vRoot = getLayoutInflater().inflate(R.layout.weight_dialog_alert, null, false);
        tvTitle = vRoot.findViewById(R.id.weight_dialog_hint_tv_title);
        tvContent = vRoot.findViewById(R.id.weight_dialog_hint_tv_content);
        btPositive = vRoot.findViewById(R.id.dialog_hint_bt_positive);
        btNegative = vRoot.findViewById(R.id.dialog_hint_bt_negative);
        flCustom = vRoot.findViewById(R.id.weight_dialog_hint_fl_custom);
        setContentView(vRoot);
    }

    private void initData(AppDialogBuilder builder) {
        // The window background is made transparent so that only vRoot's rounded drawable shows
        // behind the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // mutate() gives this dialog its own drawable state, so the colour and radius changes do
        // not leak into other users of the same drawable resource.
        GradientDrawable gdBackground = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.common_background_radius_8).mutate();
        // A colour or radius of 0 counts as "not set" and keeps the drawable's own value. An
        // explicit value of 0 therefore cannot be applied here.
        if (builder.backgroundColor != 0) {
            gdBackground.setColor(builder.backgroundColor);
        }
        if (builder.radius != 0) {
            gdBackground.setCornerRadius(dp2px(getContext(), builder.radius));
        }
        vRoot.setBackground(gdBackground);

        autoDismiss = builder.autoDismiss;

        setTitle(builder.title);
        setTitleColor(builder.titleColor);
        setTitleSize(builder.titleSize);

        setContent(builder.content);
        setContentColor(builder.contentColor);
        setContentSize(builder.contentSize);

        setPositiveString(builder.positiveString);
        // Both buttons take the same colour and size from the builder.
        setPositiveTextColor(builder.buttonTextColor);

        setPositiveTextSize(builder.buttonTextSize);
        setNegativeString(builder.negativeString);
        setNegativeTextColor(builder.buttonTextColor);
        setNegativeTextSize(builder.buttonTextSize);

        setPositiveClickListener(builder.onPositiveClickListener);
        setNegativeClickListener(builder.onNegativeClickListener);
        // This listener fires on back press or an outside touch. It does not fire when a button
        // click calls dismiss().
        setOnCancelListener(builder.onCancelListener);

        if (builder.view != null) {
            // A View can have only one parent, so a view still attached elsewhere is detached
            // first. Otherwise addView would throw.
            ViewParent parent = builder.view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(builder.view);
            }
            flCustom.addView(builder.view);
        }

        // This order matters: Dialog.setCanceledOnTouchOutside(true) also makes a non-cancelable
        // dialog cancelable.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * @param gravity TextView.Gravity
     * @return
     */
    public AppAlertDialog setContentGravity(int gravity) {
        if (tvContent != null) {
            tvContent.setGravity(gravity);
        }
        return this;
    }

    @Override
    public void setTitle(int titleId) {
        if (tvTitle == null) {
            return;
        }

        // A resource id of 0 hides the title and clears it instead of looking up a resource.
        if (titleId == 0) {
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (tvTitle == null) {
            return;
        }

        // TextUtils.isEmpty treats null as empty. A builder with no title therefore produces a
        // hidden title bar.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setTitleSize(float titleSize) {
        // The size is read in sp. A value of 0 keeps the layout's size.
        if (tvTitle != null && titleSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
    }

    public void setTitleColor(int titleColor) {
        if (tvTitle != null && titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
    }

    public void setContent(CharSequence content) {
        if (tvContent == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    public void setContent(int contentId) {
        if (tvContent == null) {
            return;
        }

        if (contentId == 0) {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            tvContent.setText(contentId);
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    public void setContentColor(int contentColor) {
        if (tvContent != null && contentColor != 0) {
            tvContent.setTextColor(contentColor);
        }
    }

    public void setContentSize(float contentSize) {
        if (tvContent != null && contentSize != 0) {
            // The single-argument setTextSize also uses sp, matching setTitleSize.
            tvContent.setTextSize(contentSize);
        }
    }

    public void setPositiveString(CharSequence positiveString) {
        if (btPositive == null) {
            return;
        }

        // With no text, the button is hidden. Its click handler is still installed but cannot be
        // reached.
        if (TextUtils.isEmpty(positiveString)) {
            btPositive.setVisibility(View.GONE);
            btPositive.setText("");
        } else {
            btPositive.setText(positiveString);
            btPositive.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveString(int positiveString) {
        if (btPositive == null) {
            return;
        }

        if (positiveString == 0) {
            btPositive.setVisibility(View.GONE);
            btPositive.setText("");
        } else {
            btPositive.setText(positiveString);
            btPositive.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveTextColor(int positiveTextColor) {
        if (btPositive != null && positiveTextColor != 0) {
            btPositive.setTextColor(positiveTextColor);
        }
    }

    public void setPositiveEnable(boolean enabled) {
        if (btPositive == null) {
            return;
        }
        btPositive.setEnabled(enabled);
    }

    public void setPositiveTextSize(float positiveTextSize) {
        if (btPositive != null && positiveTextSize != 0) {
            btPositive.setTextSize(positiveTextSize);
        }
    }

    public void setPositiveClickListener(AppDialogBuilder.OnPositiveClickListener onClickListener) {
        if (btPositive != null) {
            // A handler is installed even when the listener is null, so a click can still
            // auto-dismiss the dialog. The listener runs first and sees the dialog still showing.
            btPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(AppAlertDialog.this);
                    }
                    // dismiss() closes the dialog without invoking the cancel listener.
                    if (autoDismiss) {
                        dismiss();
                    }
                }
            });
        }
    }

    public void setNegativeString(CharSequence negativeString) {
        if (btNegative == null) {
            return;
        }

        if (TextUtils.isEmpty(negativeString)) {
            btNegative.setVisibility(View.GONE);
            btNegative.setText("");
        } else {
            btNegative.setText(negativeString);
            btNegative.setVisibility(View.VISIBLE);
        }
    }

    public void setNegativeString(int negativeString) {
        if (btNegative == null) {
            return;
        }

        if (negativeString == 0) {
            btNegative.setVisibility(View.GONE);
            btNegative.setText("");
        } else {
            btNegative.setText(negativeString);
            btNegative.setVisibility(View.VISIBLE);
        }
    }

    public void setNegativeTextColor(int negativeTextColor) {
        if (btNegative != null && negativeTextColor != 0) {
            btNegative.setTextColor(negativeTextColor);
        }
    }

    public void setNegativeEnable(boolean enabled) {
        if (btNegative == null) {
            return;
        }
        btNegative.setEnabled(enabled);
    }

    public void setNegativeTextSize(float negativeTextSize) {
        if (btNegative != null && negativeTextSize != 0) {
            btNegative.setTextSize(negativeTextSize);
        }
    }

    public void setNegativeClickListener(AppDialogBuilder.OnNegativeClickListener onClickListener) {
        if (btNegative != null) {
            btNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(AppAlertDialog.this);
                    }
                    if (autoDismiss) {
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), and each show call sets them
        // again.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 86% of the display width, truncated. For example, 1080 px gives 928.8,
        // which becomes 928.
        int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.86);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private int dp2px(@NonNull Context context, float dpValue) {
        // Converts dp to pixels with rounding to the nearest pixel. For example, 5 dp at density
        // 2.75 gives 13.75 + 0.5, which becomes 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
