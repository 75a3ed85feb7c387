/*
 * Stand-in for the bigkoo Android-PickerView library (com.bigkoo.pickerview), which no registry serves; written from this project's callers.
 * Told the date picked in a TimePickerView when its submit button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
