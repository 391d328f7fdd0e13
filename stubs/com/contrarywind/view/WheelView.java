// Stand-in for WheelView (com.contrarywind.view): a wheel of text items, built on the platform's
// NumberPicker; the picker stand-ins in com.bigkoo.pickerview use it for every column.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items (String.valueOf each; an empty list shows one blank row), keeping the index if it still fits. */
    public void setItems(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(1, n)];
        shown[0] = "";
        for (int i = 0; i < n; i++) shown[i] = String.valueOf(items.get(i));
        int keep = Math.min(getValue(), shown.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setWrapSelectorWheel(false);
        setValue(keep);
    }
}
