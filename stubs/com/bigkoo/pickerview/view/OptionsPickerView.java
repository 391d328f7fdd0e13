// Stand-in for Android-PickerView (com.bigkoo.pickerview): one column, or two linked columns whose
// second list follows the first index. Moving a wheel tells the change listener; setSelectOptions
// moves the wheels without telling it; confirm passes the indices to the select listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1, wheel2;
    private List<T> list1;
    private List<? extends List<T>> list2;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((p, old, now) -> {
            if (list2 != null) {
                if (options.restoreItem) wheel2.setValue(0);
                wheel2.setItems(sub(now));
            }
            changed();
        });
        wheel2.setOnValueChangedListener((p, old, now) -> changed());
    }

    private List<T> sub(int i) {
        return list2 != null && i < list2.size() ? list2.get(i) : null;
    }

    private void changed() {
        if (options.changeListener != null) options.changeListener.onOptionsSelectChanged(wheel1.getValue(), list2 == null ? 0 : wheel2.getValue(), 0);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        list1 = options1Items;
        list2 = options2Items;
        wheel2.setVisibility(list2 == null ? View.GONE : View.VISIBLE);
        setSelectOptions(options.option1, options.option2);
    }

    public void setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        wheel1.setItems(list1);
        wheel1.setValue(option1);
        if (list2 != null) {
            wheel2.setItems(sub(wheel1.getValue()));
            wheel2.setValue(option2);
        }
    }

    @Override
    void onSubmit(View v) {
        // The third index is always 0 here. The library's options picker can also show a third
        // linked column and passes that column's index in this place.
        if (options.optionsListener != null) options.optionsListener.onOptionsSelect(wheel1.getValue(), list2 == null ? 0 : wheel2.getValue(), 0, v);
    }
}
