// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds an OptionsPickerView. Sizes and
// the title/button/background colours are applied; divider, centre-text, outside colours and
// centre labels are accepted and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        o.optionsListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { o.title = text; return this; }

    public OptionsPickerBuilder setTitleSize(int sp) { o.titleSize = sp; return this; }

    /**
     * The size is ignored here, so the cancel and confirm buttons stay at the 16sp that
     * BasePickerView gives them. The library's builder applies this size to those two buttons.
     */
    public OptionsPickerBuilder setSubCalSize(int sp) { return this; }

    public OptionsPickerBuilder setContentTextSize(int sp) { o.contentSize = sp; return this; }

    public OptionsPickerBuilder setDividerColor(int color) { return this; }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) { o.option1 = option1; o.option2 = option2; return this; }

    public OptionsPickerBuilder setBgColor(int color) { o.bgColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { o.titleColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }

    public OptionsPickerBuilder isRestoreItem(boolean restore) { o.restoreItem = restore; return this; }

    public OptionsPickerBuilder isCenterLabel(boolean center) { return this; }

    public OptionsPickerBuilder setOutSideColor(int color) { return this; }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { o.changeListener = l; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, o);
    }
}
