/*
 * Watches every global layout pass of an activity's decor view and compares the visible window
 * height with the last height it recorded. A large drop is reported as a show and a large rise as
 * a hide, each with the size of the change.
 */
package com.torvonex.baselibrary;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard opening and closing, with its height, from the visible window frame. */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null || listener == null) return;
        final View root = activity.getWindow().getDecorView();
        // A change counts only if it is more than 100 dp, which is 300 px at density 3, so small
        // layout shifts are ignored.
        final int threshold = (int) (100 * root.getResources().getDisplayMetrics().density);
        // A one-element array lets the lambda update the last height; 0 means nothing is recorded
        // yet, so the first pass only stores the height.
        final int[] last = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            if (last[0] == 0) {
                last[0] = h;
            } else if (last[0] - h > threshold) {
                listener.keyBoardShow(last[0] - h);
                last[0] = h;
            } else if (h - last[0] > threshold) {
                listener.keyBoardHide(h - last[0]);
                last[0] = h;
            }
        });
    }
}
