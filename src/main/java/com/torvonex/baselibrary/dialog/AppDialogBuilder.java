/*
 * A fluent builder that collects the text, colours, sizes, listeners and cancel flags shared by
 * AppAlertDialog and AppProgressDialog. Those dialogs read the protected fields directly in their
 * constructors. Resource ids are resolved against the stored context as soon as each with-method
 * is called. Each build call makes a new dialog from whatever state the builder holds at that
 * moment.
 */
package com.torvonex.baselibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 通用弹框Builder
 */
public class AppDialogBuilder {

    protected Context context;
    protected boolean cancelable;
    protected boolean autoDismiss;
    protected boolean canceledOnTouchOutside;

    /**
     * Numeric fields left at their default 0 are read by the dialogs as "not set".
     */
    protected int backgroundColor;
    protected float radius;

    protected String title;
    protected String content;
    protected View view;

    protected int titleColor;
    protected float titleSize;

    protected int contentColor;
    protected float contentSize;

    protected String positiveString;
    protected String negativeString;
    protected int buttonTextColor;
    protected float buttonTextSize;

    protected float progress;

    protected OnPositiveClickListener onPositiveClickListener;
    protected OnNegativeClickListener onNegativeClickListener;
    protected DialogInterface.OnCancelListener onCancelListener;

    /**
     * The defaults are: cancelable, auto-dismiss on button clicks, and no cancel on an outside
     * touch.
     */
    private AppDialogBuilder(Context context) {
        this.context = context;
        cancelable = true;
        autoDismiss = true;
        canceledOnTouchOutside = false;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static AppDialogBuilder create(Context context) {
        return new AppDialogBuilder(context);
    }

    public AppDialogBuilder withTitle(int title) {
        // The string is looked up now, so the context must be able to resolve resources when this
        // is called.
        this.title = context.getString(title);
        return this;
    }

    public AppDialogBuilder withTitle(CharSequence title) {
        // title must not be null. Surrounding whitespace is trimmed, and a blank title becomes
        // empty, which hides the title view.
        this.title = title.toString().trim();
        return this;
    }

    public AppDialogBuilder withContent(int content) {
        this.content = context.getString(content);
        return this;
    }

    public AppDialogBuilder withContent(CharSequence content) {
        this.content = content.toString().trim();
        return this;
    }

    public AppDialogBuilder withView(View view) {
        this.view = view;
        return this;
    }

    public AppDialogBuilder withView(int resId) {
        // Inflated with a null root, so the layout's own root layout parameters are not applied.
        this.view = LayoutInflater.from(context).inflate(resId, null);
        return this;
    }

    public AppDialogBuilder withCancleble(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 点击弹框外部是否能取消弹框
     */
    public AppDialogBuilder withCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AppDialogBuilder withBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * @param color 传入Color资源id
     * @return
     */
    public AppDialogBuilder withBackgroundColorRes(int color) {
        // Resolves the colour resource to a colour value immediately and overwrites any colour set
        // by withBackgroundColor.
        this.backgroundColor = context.getResources().getColor(color);
        return this;
    }

    public AppDialogBuilder withNegative(int negative, OnNegativeClickListener onNegativeClickListener) {
        this.negativeString = context.getString(negative);
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    /**
     * The button text is stored as given, without trimming. A null or empty string hides the
     * button.
     */
    public AppDialogBuilder withNegative(String negative, OnNegativeClickListener onNegativeClickListener) {
        this.negativeString = negative;
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    public AppDialogBuilder withPositive(int positive, OnPositiveClickListener onPositiveClickListener) {
        this.positiveString = context.getString(positive);
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    public AppDialogBuilder withPositive(String positive, OnPositiveClickListener onPositiveClickListener) {
        this.positiveString = positive;
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    public AppDialogBuilder withProgress(float progress) {
        this.progress = progress;
        return this;
    }

    public AppDialogBuilder withRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /**
     * 点击两个button弹框是否自动消失,默认为true
     *
     * @param autoDissmiss
     * @return
     */
    public AppDialogBuilder withAutoDissmiss(boolean autoDissmiss) {
        this.autoDismiss = autoDissmiss;
        return this;
    }

    /**
     * 设置按返回键或者点击弹框之外关闭弹框的监听
     * 不在弹框的点击事件中执行关闭弹框的动作 会触发该监听
     */
    public AppDialogBuilder withOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * Builds a new dialog on each call. If a custom view is set, a later build detaches it from an
     * earlier dialog.
     */
    public AppAlertDialog buildAlert() {
        return new AppAlertDialog(this);
    }

    public AppProgressDialog buildProgress() {
        return new AppProgressDialog(this);
    }

    /**
     * The callback receives the dialog, so a listener can dismiss it itself when auto-dismiss is
     * off.
     */
    public interface OnNegativeClickListener {
        void onClick(AppCompatDialog dialog);
    }

    public interface OnPositiveClickListener {
        void onClick(AppCompatDialog dialog);
    }

    private int dp2px(@NonNull Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
