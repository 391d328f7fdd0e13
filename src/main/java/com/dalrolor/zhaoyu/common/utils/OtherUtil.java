/*
 * Static helpers for phone-number checks, click throttling and hiding the soft keyboard.
 * hideKeyboard hands off to hideSystemKeyBoard, and judgeTooQuick keeps one shared timestamp for
 * every caller.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class OtherUtil {
    /**
     * Starts far in the past so the first call is never too quick; MIN_VALUE/2 keeps now -
     * lastClickTime from overflowing.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string, so "+8613812345678" or a 12-digit number fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** True when called again within 1000 ms of the last accepted call. */
    public static synchronized boolean judgeTooQuick() {
        long now = SystemClock.elapsedRealtime();
        // If a call was accepted at 5000 ms, a call at 5600 returns true and keeps 5000, and a
        // call at 6000 is accepted. Rejected calls don't move the timestamp.
        if (now - lastClickTime < NoDoubleClickListener.MIN_CLICK_DELAY_TIME) return true;
        lastClickTime = now;
        return false;
    }

    public static void hideSystemKeyBoard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view supplies the window token.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard when a touch lands outside the focused EditText. */
    public static void hideKeyboard(MotionEvent event, View focus, Activity activity) {
        if (!(focus instanceof EditText)) return;
        int[] loc = new int[2];
        focus.getLocationOnScreen(loc);
        float x = event.getRawX(), y = event.getRawY();
        // Both sides use screen coordinates, so the test holds inside scrolled or nested layouts.
        if (x < loc[0] || x > loc[0] + focus.getWidth() || y < loc[1] || y > loc[1] + focus.getHeight()) {
            hideSystemKeyBoard(activity);
        }
    }
}
