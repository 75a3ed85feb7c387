package com.lorlezo.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.res.TrueMoneyItem;

import java.util.List;

/**
 * Rows of the TrueMoney item popup. Each row is a single TextView: the item's name, or its payout
 * ("THB 100") when it has none.
 */
public class TrueMoneyAdapter extends ArrayAdapter<TrueMoneyItem> {

    public TrueMoneyAdapter(Context context, List<TrueMoneyItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrueMoneyItem item = getItem(position);
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_true_money, parent, false);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            row.setText(item.getName());
        } else {
            row.setText(item.getCurrency() + " " + item.getPayout_amount());
        }
        return row;
    }
}
