package com.dalrolor.zhaoyu.common.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class NavigationBarUtil {

    /** True when the real display is taller or wider than the area apps get, i.e. a navigation bar is shown. */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point(), real = new Point();
        display.getSize(size);
        display.getRealSize(real);
        return real.y > size.y || real.x > size.x;
    }

    /** Keeps the content's child ending at the visible frame's bottom, so the navigation bar never covers it. */
    public static void initActivity(View content) {
        if (content == null) return;
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) return;
            View child = ((ViewGroup) content).getChildAt(0);
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            int[] loc = new int[2];
            content.getLocationOnScreen(loc);
            int height = r.bottom - loc[1];
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (height > 0 && lp != null && lp.height != height) {
                lp.height = height;
                child.requestLayout();
            }
        });
    }
}
