/*
 * Dialog with a DatePicker for picking a birthday no later than December 31 of the year
 * MIN_BIRTHDAY_YEAR_FROM years from now, which reports the picked date to the host activity. The
 * constructor sets the opening date to today moved by that many years. setDefaultDate may replace
 * that date, but only if it is called before the view is created. OK passes the picker's year,
 * zero-based month and day to the host's onDateSet and then dismisses; Cancel only dismisses. The
 * host must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.lorlezo.mobile.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorlezo.mobile.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Number of years added to the current date; because it is negative, the date moves back. A
     * current year Y gives a cap year of Y-15.
     */
    private static int MIN_BIRTHDAY_YEAR_FROM = -15;

    private OnFragmentInteractionListener mListener;

    private DatePicker datePicker;

    private int year = -1;
    private int month = -1;
    private int day = -1;

    /**
     * The opening date keeps today's month and day; Calendar.add moves February 29 to February 28
     * when the target year is not a leap year.
     */
    public DatePickerFragment() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, MIN_BIRTHDAY_YEAR_FROM);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context has to be the listener; any other host fails fast here.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Casts the context again instead of using mListener; both refer to the same host
            // object.
            OnFragmentInteractionListener callingActivity = (OnFragmentInteractionListener) getContext();
            // getMonth is zero-based, so January arrives as 0 and the receiver must allow for
            // that.
            callingActivity.onDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker
                    .getDayOfMonth());
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Latest selectable birthday: December 31, MIN_BIRTHDAY_YEAR_FROM years from now
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, MIN_BIRTHDAY_YEAR_FROM);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 31);
        // The title feature has to be requested before the dialog gets its content, so this runs
        // before inflation.
        DatePickerFragment.this.getDialog()
                .requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.fragment_date_picker, container);

        datePicker = (DatePicker) rootView.findViewById(R.id.date_picker);
        // With a current year Y, the maximum selectable date is December 31 of Y-15.
        datePicker.setMaxDate(c.getTimeInMillis());
        // Opens on the date set by setDefaultDate, else on today's month and day within the capped
        // year. Calendar.MONTH is zero-based, as init expects.
        datePicker.init(year, this.month, day, null);


        TextView cancelView = ((TextView) rootView.findViewById(R.id.tv_cancel));
        TextView okView = ((TextView) rootView.findViewById(R.id.tv_ok));
        cancelView.setText(android.R.string.cancel);
        okView.setText(android.R.string.ok);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the fragment does not keep a detached activity.
        mListener = null;
    }


    /**
     * Takes a zero-based month, as DatePicker.init expects.
     */
    public void setDefaultDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public interface OnFragmentInteractionListener {
        void onDateSet(int year, int month, int dayOfMonth);

        void onDatePickerFragmentInteraction(Uri uri);
    }
}
