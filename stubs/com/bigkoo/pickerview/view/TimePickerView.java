// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the date/time fields chosen
// by setType, each limited so the chosen time stays inside [start, end]; confirm passes the Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] value = new int[6], lo = new int[6], hi = new int[6], start = new int[6], end = new int[6];

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        Calendar s = options.start, e = options.end, d = options.date != null ? options.date : Calendar.getInstance();
        if (s != null && d.before(s)) d = s;
        if (e != null && d.after(e)) d = e;
        for (int i = 0; i < 6; i++) {
            start[i] = s != null ? s.get(FIELDS[i]) : new int[]{1900, 0, 1, 0, 0, 0}[i];
            end[i] = e != null ? e.get(FIELDS[i]) : new int[]{2100, 11, 31, 23, 59, 59}[i];
            value[i] = d.get(FIELDS[i]);
            lo[i] = hi[i] = -1;
            if (i < options.type.length && options.type[i]) {
                int f = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((p, old, now) -> {
                    value[f] = lo[f] + now;
                    refresh();
                });
            }
        }
        refresh();
    }

    /** Clamps each field from year down to second into the range its higher fields allow and updates the wheels. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[0], i > 1 ? value[1] : 0, 1);
            int min = i == 0 ? start[0] : i == 2 ? 1 : 0;
            int max = i == 0 ? end[0] : i == 1 ? 11 : i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (atStart) min = Math.max(min, start[i]);
            if (atEnd) max = Math.max(min, Math.min(max, end[i]));
            value[i] = Math.max(min, Math.min(max, value[i]));
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
            if (wheels[i] != null && (min != lo[i] || max != hi[i])) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) items.add((i == 1 ? v + 1 : v) + options.labels[i]);
                wheels[i].setItems(items);
            }
            lo[i] = min;
            hi[i] = max;
            if (wheels[i] != null) wheels[i].setValue(value[i] - min);
        }
    }

    @Override
    void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        if (options.timeListener != null) options.timeListener.onTimeSelect(c.getTime(), v);
    }
}
