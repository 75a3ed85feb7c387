/*
 * Stand-in for the bigkoo Android-PickerView library (com.bigkoo.pickerview), which no registry serves; written from this project's callers.
 * Year, month and day wheels (each followed by its label) kept within the range from setRangDate
 * (1900-01-01 to 2100-12-31 by default), starting on setDate (else today); submit reports the
 * picked day at midnight.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = dayOf(options.startDate != null ? options.startDate : at(1900, Calendar.JANUARY, 1));
        end = dayOf(options.endDate != null ? options.endDate : at(2100, Calendar.DECEMBER, 31));
        if (end.before(start)) end.setTimeInMillis(start.getTimeInMillis());
        year = wheel(options.labelYear);
        month = wheel(options.labelMonth);
        day = wheel(options.labelDay);
        Calendar initial = dayOf(options.date != null ? options.date : Calendar.getInstance());
        if (initial.before(start)) initial = start;
        if (initial.after(end)) initial = end;
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(initial.get(Calendar.YEAR));
        updateMonths(initial.get(Calendar.MONTH) + 1, initial.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((p, o, n) -> updateMonths(month.getValue(), day.getValue()));
        month.setOnValueChangedListener((p, o, n) -> updateDays(day.getValue()));
    }

    private NumberPicker wheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker);
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setPadding(dp(4), 0, dp(12), 0);
            wheels.addView(text);
        }
        return picker;
    }

    private void updateMonths(int wanted, int wantedDay) {
        int y = year.getValue();
        int first = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        month.setMinValue(first);
        month.setMaxValue(last);
        month.setValue(Math.max(first, Math.min(wanted, last)));
        updateDays(wantedDay);
    }

    private void updateDays(int wanted) {
        int y = year.getValue();
        int m = month.getValue();
        int first = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : at(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(first);
        day.setMaxValue(last);
        day.setValue(Math.max(first, Math.min(wanted, last)));
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            // Only year, month and day wheels exist, so the Date reported is always midnight of
            // the picked day in the default time zone; the library can also add hour, minute and
            // second wheels.
            mPickerOptions.timeSelectListener.onTimeSelect(
                    at(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), submit);
        }
    }

    private static Calendar dayOf(Calendar c) {
        return at(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar at(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }
}
