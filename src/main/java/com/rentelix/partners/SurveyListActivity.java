/*
 * Shows the survey list in an Activity and returns a result to the caller. onCreate reads the two
 * point rules passed as Intent extras, hands them to the adapter and wires up the ListView. Each
 * onResume clears the list and requests surveys again through RentelixPartners.getSurveyList,
 * parsing a successful body with SurveyListItemFactory. Tapping a row opens the item's URL with an
 * ACTION_VIEW Intent. Leaving by back or close sets RESULT_OK, while a request or parse failure
 * finishes with RESULT_CANCELED carrying the response and throwable.
 */
package com.rentelix.partners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentelix.partners.model.Profiling;
import com.rentelix.partners.model.ProfilingPointRule;
import com.rentelix.partners.model.Research;
import com.rentelix.partners.model.ResearchPointRule;
import com.rentelix.partners.model.SurveyListItem;
import com.rentelix.partners.model.SurveyListItemFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SurveyListActivity extends FragmentActivity {

    private static final String TAG = "SurveylistActivity";

    private SurveyListAdapter surveyListAdapter;

    private List<SurveyListItem> surveyListItems;

    private ListView listView;

    private TextView emptyTextView;

    private ProgressBar progressBar;

    /**
     * Counts onResume loads; each callback compares the value it captured with this one, so only
     * the latest load updates the screen.
     */
    private int loadGeneration;

    private ProfilingPointRule profilingPointRule;

    private ResearchPointRule researchPointRule;

    /**
     * finish this activity on getting the failure result.
     *
     * @param response the response.
     * @param throwable the throwable.
     */
    private void finishActivityOnFailure(final Response response, final Throwable throwable) {
        // The extras are stored under RentelixPartners keys, so the caller can read them back with
        // getResponseFromIntent and getThrowableFromIntent.
        Intent intent = new Intent();
        intent.putExtra(RentelixPartners.INTENT_RESPONSE, response);
        intent.putExtra(RentelixPartners.INTENT_THROWABLE, throwable);
        // RESULT_CANCELED is what separates a failure from a normal close, which returns RESULT_OK
        // with an empty Intent.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void setResult() {
        setResult(Activity.RESULT_OK, new Intent());
    }

    /**
     * Closes the survey list.
     *
     * @param view view.
     */
    public void clickClose(View view) {
        // Goes through onBackPressed so that closing sets the same RESULT_OK result as the back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity; otherwise the
        // caller would receive the default RESULT_CANCELED.
        setResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sop_activity_survey_list);

        // These keys match those put in by RentelixPartners.showSurveyList; a missing extra gives
        // a null rule.
        profilingPointRule = getIntent().getParcelableExtra("PROFILING_POINT_RULE");
        researchPointRule = getIntent().getParcelableExtra("RESEARCH_POINT_RULE");

        surveyListAdapter = new SurveyListAdapter(this, new ArrayList<SurveyListItem>());
        surveyListAdapter.setProfilingPointRule(profilingPointRule);
        surveyListAdapter.setResearchPointRule(researchPointRule);
        progressBar = (ProgressBar) findViewById(R.id.sopProgressBar);

        listView = (ListView) findViewById(R.id.sopListViewSurvey);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // surveyListItems is the list last added to the adapter, so a clicked position
                // indexes the same item shown in that row.
                SurveyListItem listItem = surveyListItems.get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(listItem.getURL()));
                startActivity(intent);
            }
        });

        listView.setAdapter(surveyListAdapter);
        listView.setEmptyView(findViewById(R.id.sopLayoutEmpty));

        emptyTextView = (TextView) findViewById(R.id.sopTextViewEmpty);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from a survey URL shows a fresh list; old rows and
        // the empty message stay hidden while the progress bar shows.
        surveyListAdapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.INVISIBLE);

        // For example, resume starts load 1, then the user leaves and returns, starting load 2;
        // when load 1's success arrives, 1 differs from 2 and it is ignored.
        final int generation = ++loadGeneration;
        RentelixPartners.getSurveyList(getApplication(), new Callback() {
            @Override
            public void onSuccess(final Response response) {
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    surveyListItems = SurveyListItemFactory.create(response.getBody());
                } catch (JSONException jsonException) {
                    // A body that cannot be parsed ends the activity as a failure, with the
                    // JSONException as the throwable.
                    finishActivityOnFailure(response, jsonException);
                    return;
                }
                surveyListAdapter.addAll(surveyListItems);
                // An empty list also shows the empty message, in addition to the list's own empty
                // view.
                if (surveyListItems.size() == 0) {
                    emptyTextView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(final Response response, final Throwable throwable) {
                finishActivityOnFailure(response, throwable);
            }
        });
    }

    /**
     * Renders each survey item; the points come from the rules injected through the setters, with
     * the rule method chosen by the item's type.
     */
    public static class SurveyListAdapter extends ArrayAdapter<SurveyListItem> {

        private static final String FACEBOOK_Q_NAME = "q000_fb";

        private static final String GOOGLE_Q_NAME = "q000_ggl";

        private static final String COOKIE_Q_NAME = "q000_cookie";

        private ProfilingPointRule profilingPointRule;

        private ResearchPointRule researchPointRule;

        public SurveyListAdapter(final Context context, final List<SurveyListItem> surveyListItems) {
            super(context, 0, surveyListItems);
        }

        public void setProfilingPointRule(ProfilingPointRule rule) {
            profilingPointRule = rule;
        }

        public void setResearchPointRule(ResearchPointRule rule) {
            researchPointRule = rule;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            SurveyListItem surveyListItem = getItem(position);
            View view = convertView;
            // Rows are recycled, so a convertView may still hold values from another item.
            if (convertView == null) {
                view = LayoutInflater
                        .from(getContext()).inflate(R.layout.sop_survey_list_item, parent, false);
            }

            // Reset to visible on every call because a recycled Profiling row has left this unit
            // view GONE.
            view.findViewById(R.id.sopTextViewLoiUnit).setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.sopTextViewSurveyNumber)).setText(
                    surveyListItem.getSurveyIdLabel());
            ((TextView) view.findViewById(R.id.sopTextViewSurveyTitle)).setText(
                    surveyListItem.getTitleLabel());
            TextView pointTextView = (TextView) view.findViewById(R.id.sopTextViewPoint);
            TextView loiTextView = (TextView) view.findViewById(R.id.sopTextViewLoi);

            if (surveyListItem instanceof Research) {
                loiTextView.setText(surveyListItem.getLoiLabel());
                String earningPoint = researchPointRule.getResearchPoint((Research) surveyListItem);
                pointTextView.setText(earningPoint);
            } else if (surveyListItem instanceof Profiling) {
                Profiling profiling = ((Profiling) surveyListItem);
                loiTextView.setText("");
                view.findViewById(R.id.sopTextViewLoiUnit).setVisibility(View.GONE);
                // Profiling questions with these three names each use their own rule method; any
                // other name falls through to getProfilingPoint.
                if (profiling.getName().equals(FACEBOOK_Q_NAME)) {
                    String earningPoint = profilingPointRule.getFacebookAuthProfilingPoint(profiling);
                    pointTextView.setText(earningPoint);
                } else if (profiling.getName().equals(GOOGLE_Q_NAME)) {
                    String earningPoint = profilingPointRule.getGoogleAuthProfilingPoint(profiling);
                    pointTextView.setText(earningPoint);
                } else if (profiling.getName().equals(COOKIE_Q_NAME)) {
                    String earningPoint = profilingPointRule.getCookieProfilingPoint(profiling);
                    pointTextView.setText(earningPoint);
                } else {
                    String earningPoint = profilingPointRule.getProfilingPoint(profiling);
                    pointTextView.setText(earningPoint);
                }
            }

            return view;
        }

    }

}
