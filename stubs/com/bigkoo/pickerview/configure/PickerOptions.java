// Stand-in for Android-PickerView (com.bigkoo.pickerview): what the builders collect for the views.
package com.bigkoo.pickerview.configure;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public String title = "";
    public int titleSize = 18, contentSize = 18, titleColor = 0xFF000000, cancelColor = 0xFF3399FF, submitColor = 0xFF3399FF;
    public int bgColor = 0xFFFFFFFF, titleBgColor = 0xFFF5F5F5;
    public int option1, option2;
    public boolean restoreItem;
    public OnOptionsSelectListener optionsListener;
    public OnOptionsSelectChangeListener changeListener;
    public OnTimeSelectListener timeListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, start, end;
    /**
     * These are blank here, so the time wheels show bare numbers. When no labels are set, the
     * library's time picker falls back to its own unit labels.
     */
    public String[] labels = {"", "", "", "", "", ""};
}
