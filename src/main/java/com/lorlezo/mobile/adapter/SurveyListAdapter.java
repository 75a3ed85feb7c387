/*
 * getView reuses convertView or inflates survey_list_item, then fills six text views from the
 * HomeItem at that position. isProfileQuestionnaire chooses one of two ways to fill them. Beyond
 * the item list, the adapter's only state is one point string shared by all profile questionnaire
 * rows.
 */
package com.lorlezo.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.res.HomeItem;
import com.lorlezo.mobile.util.StringUtil;

import java.util.List;

/**
 * Rows of the home survey list: number, title, points and length. Profile questionnaires have no
 * length and all earn the profile questionnaire point set here.
 */
public class SurveyListAdapter extends ArrayAdapter<HomeItem> {

    /**
     * Empty until setProfileQuestionnairePoint is called, so profile rows drawn before then format
     * an empty point into the unit text.
     */
    private String profileQuestionnairePoint = "";

    public SurveyListAdapter(Context context, List<HomeItem> items) {
        // The layout id passed here is 0 because getView inflates survey_list_item itself.
        super(context, 0, items);
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old point until they
     * are drawn again.
     */
    public void setProfileQuestionnairePoint(String point) {
        this.profileQuestionnairePoint = point;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeItem item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.survey_list_item, parent, false);
        }

        TextView textViewSurveyId = convertView.findViewById(R.id.textViewSurveyId);
        TextView textViewSurveyTitle = convertView.findViewById(R.id.textViewSurveyTitle);
        TextView textViewMoney = convertView.findViewById(R.id.textViewMoney);
        TextView textViewPointUnit = convertView.findViewById(R.id.textViewPointUnit);
        TextView textViewLoi = convertView.findViewById(R.id.textViewLoi);
        TextView textViewLoiUnit = convertView.findViewById(R.id.textViewLoiUnit);

        textViewSurveyId.setText(item.getItemNumber());
        textViewSurveyTitle.setText(item.getItemTitle());

        // Every view state is set for both kinds, so a recycled row keeps nothing of the last one.
        if (item.isProfileQuestionnaire()) {
            String unit = getContext().getString(R.string.label_unit_profile_questionnaire);
            // The point appears only through the unit string, which is why the separate point unit
            // is hidden.
            textViewMoney.setText(StringUtil.format(unit, profileQuestionnairePoint));
            textViewPointUnit.setVisibility(View.GONE);
            textViewLoi.setText("");
            textViewLoiUnit.setVisibility(View.GONE);
        } else {
            textViewMoney.setText(item.getItemPoint());
            textViewPointUnit.setVisibility(View.VISIBLE);
            textViewLoi.setText(item.getItemLoi());
            // The length unit is shown only when the item has a length; an empty or null value
            // hides it.
            textViewLoiUnit.setVisibility(TextUtils.isEmpty(item.getItemLoi()) ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }
}
