/*
 * Shows vouchers as voucher_list_item rows with a name, a description rendered as HTML and an icon
 * picked by isPaypal. getItem, which getView reads through, first rewrites a "starbucks_ecoupon"
 * description that contains newlines into HTML via getColoredText. The row and any other caller of
 * getItem therefore see the rewritten text.
 */
package com.lorlezo.mobile.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.res.Voucher;
import com.lorlezo.mobile.util.StringUtil;

import java.util.List;

public class VoucherListAdapter extends ArrayAdapter<Voucher> {

    public VoucherListAdapter(Context context, List<Voucher> vouchers) {
        super(context, 0, vouchers);
    }

    /**
     * Turns each line into HTML ending in <br>, with only the second line wrapped by
     * StringUtil.paintTextWithColor in a green color; for example "A\nB\nC" becomes "A<br>", the
     * painted "B", then "<br>C<br>".
     */
    private String getColoredText(String description) {
        StringBuilder builder = new StringBuilder();

        if (description == null)
            return null;

        // String.split drops trailing empty strings, so "A\nB\n" yields two lines and no blank
        // last line.
        String[] split = description.split("\n");

        for (int i = 0; i < split.length; i++) {
            if (i == 1) {
                String s = split[i];
                String paintTextWithColor = StringUtil.paintTextWithColor(s, new String[]{s}, "#238F54");
                builder.append(paintTextWithColor);
                builder.append("<br>");
            } else {
                builder.append(split[i]);
                builder.append("<br>");
            }
        }

        return builder.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Voucher voucher = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.voucher_list_item, parent, false);
        }

        TextView textViewVoucherTitle = (TextView) convertView.findViewById(R.id.textViewVoucherTitle);
        TextView textViewVoucherDescription = (TextView) convertView.findViewById(R.id.textViewVoucherDescription);
        ImageView imageViewIcon = (ImageView) convertView.findViewById(R.id.imageViewIcon);

        textViewVoucherTitle.setText(voucher.getName());
        // Descriptions that were not rewritten are parsed as HTML too, so their raw newlines
        // render as plain whitespace.
        textViewVoucherDescription.setText(Html.fromHtml(voucher.getDescription()));

        if (voucher.isPaypal()) {
            imageViewIcon.setImageResource(R.drawable.ic_paypal_circle_blue);
        } else {
            // Every other voucher type, also on a recycled row, takes the primary circle.
            imageViewIcon.setImageResource(R.drawable.ic_voucher_circle_primary);
        }

        return convertView;
    }

    @Nullable
    @Override
    public Voucher getItem(int position) {
        Voucher item = super.getItem(position);

        // Null items and items with no type are handed back unchanged.
        if (item == null || item.getType() == null)
            return super.getItem(position);

        final String type = item.getType();


        // Only this type is rewritten; every other type falls through unchanged.
        switch (type) {
            case "starbucks_ecoupon":
                // Replaces the description on the stored voucher itself, not on a copy, once: the
                // HTML it leaves holds no newline to convert again.
                if (item.getDescription() != null && item.getDescription().contains("\n"))
                    item.setDescription(getColoredText(item.getDescription()));
                break;
        }


        return item;
    }
}
