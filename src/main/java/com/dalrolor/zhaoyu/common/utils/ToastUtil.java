/*
 * Shows a short toast built from an inflated custom view and keeps the last toast in a static
 * field, so each call cancels the previous toast first. A call made off the main thread is posted
 * to the main looper and enters the same method again there.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dalrolor.zhaoyu.base.ZFApplication;
import com.dalrolor.zhaoyu.databinding.ToastLayoutBinding;

/** App-wide toast in the toast_layout view; callable from any thread, a new one replaces the last. */
public class ToastUtil {
    /**
     * Read and written only on the main thread, because off-thread calls are reposted before they
     * reach it.
     */
    private static Toast toast;

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        Context context = ZFApplication.getContext();
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
