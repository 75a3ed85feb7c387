/*
 * Binds each PointHistory entry to a point_history_item row, reusing recycled rows, and shows its
 * comment, formatted transaction value, date and running total, colored by the sign of the raw
 * value.
 */
package com.lorlezo.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.res.PointHistory;

import java.util.List;

public class PointHistoryAdapter extends ArrayAdapter<PointHistory> {

    public PointHistoryAdapter(Context context, List<PointHistory> pointHistories) {
        // Passing 0 as the resource id works because getView inflates its own layout and never
        // falls back to ArrayAdapter's default.
        super(context, 0, pointHistories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointHistory pointHistory = getItem(position);

        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.point_history_item, parent, false);
        }

        TextView textViewTitle = (TextView) convertView.findViewById(R.id.textViewTitle);
        TextView textViewMoney = (TextView) convertView.findViewById(R.id.textViewMoney);
        TextView textViewPointUnit = (TextView) convertView.findViewById(R.id.textViewPointUnit);
        TextView textViewDate = (TextView) convertView.findViewById(R.id.textViewDate);
        TextView textViewTotalPoint = (TextView) convertView.findViewById(R.id.textViewTotalPoint);

        textViewTitle.setText(pointHistory.getComment());
        textViewMoney.setText(pointHistory.getFormattedTransPointValue());
        textViewDate.setText(pointHistory.getFormattedCreatedAt());
        textViewTotalPoint.setText(pointHistory.getFormattedTotalPointValue());

        // The sign is read from the raw value, not the formatted one: "-50" turns red, while "50"
        // or "+50" turns green. Both branches set both colors, since a recycled row keeps the
        // color of its previous entry.
        if (pointHistory.getTransPointValue().startsWith("-")) {
            textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFontRed));
            textViewPointUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFontRed));
        } else {
            textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFontGreen));
            textViewPointUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFontGreen));
        }

        return convertView;
    }
}
