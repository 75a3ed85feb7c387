/*
 * Stand-in for the bigkoo Android-PickerView library (com.bigkoo.pickerview), which no registry serves; written from this project's callers.
 * The settings a builder gathers for the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle;
    public String textContentCancel;
    public String textContentConfirm;
    public boolean cancelable = true;
    public Typeface font;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
