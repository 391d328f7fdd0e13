// Stand-in for Android-PickerView (com.bigkoo.pickerview): a wheel of an options picker was moved.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
