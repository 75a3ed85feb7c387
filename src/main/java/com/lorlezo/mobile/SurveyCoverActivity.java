/*
 * Cover screen shown before a survey, built from the HomeItem in the key_home_item extra. onCreate
 * fills in id, title, points, length and up to five notes. The notes are chosen by questionnaire
 * kind (profile, SOP by provider type, or other), and the bracketed parts of the agreement text
 * become terms-of-use and privacy-policy links. onStart binds the Custom Tabs service and hints
 * the item URL. clickAnswer then opens the survey in a Custom Tab, an external browser, or the
 * in-app SurveyActivity. After a Custom Tab or browser has been opened, coming back to this screen
 * sends the user on to RentelixMainActivity.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.lorlezo.mobile.api.res.HomeItem;
import com.lorlezo.mobile.api.res.Survey;
import com.lorlezo.mobile.customtabs.CustomTabActivityHelper;
import com.lorlezo.mobile.util.StringUtil;

public class SurveyCoverActivity extends BaseActivity {

    /**
     * Set only in onStart when binding succeeds. It decides both whether clickAnswer uses a Custom
     * Tab and whether onStop unbinds.
     */
    private boolean canUseCustomTabs = false;
    /**
     * Set when the survey opens outside the app. onResume reads it to redirect to the main screen.
     */
    private boolean isCustomTabOrBrowserOpened = false;
    private CustomTabActivityHelper customTabActivityHelper;

    /**
     * Order matters: a bound Custom Tab wins unless the item is a cookie questionnaire. Next, a
     * Q000 item opens in an external browser. Everything else loads in SurveyActivity, which
     * leaves isCustomTabOrBrowserOpened false, so returning from it stays on this screen.
     */
    public void clickAnswer(View view) {
        HomeItem item = (HomeItem) getIntent().getSerializableExtra("key_home_item");
        if (canUseCustomTabs && !item.isCookieQuestionnaire()) {
            isCustomTabOrBrowserOpened = true;
            // Title hidden, toolbar in colorDarkBackground to match this screen's action bar.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabActivityHelper.getSession())
                    .setShowTitle(false)
                    .setToolbarColor(getResources().getColor(R.color.colorDarkBackground))
                    .build();
            CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(item.getUrl()), null);
        } else if (item.isQ000()) {
            isCustomTabOrBrowserOpened = true;
            // ACTION_VIEW hands the URL to whatever app handles it, outside this app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SurveyActivity.class);
            intent.putExtra("key_url", item.getUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_cover);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorDarkBackground)));
        getSupportActionBar().setTitle("");

        HomeItem item = (HomeItem) getIntent().getSerializableExtra("key_home_item");
        ((TextView) findViewById(R.id.textViewSurveyId)).setText(item.getItemNumber());
        ((TextView) findViewById(R.id.textViewSurveyTitle)).setText(item.getItemTitle());

        String str = getResources().getString(R.string.label_agree_cover);
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan termOfUseClickSpan, privacyPolicyClickSpan;
        char[] c = str.toCharArray();
        // First [..] pair marks the terms of use link, second pair the privacy policy link
        int t1 = -1, t2 = -1, p1 = -1, p2 = -1, index = 0;
        // Each span runs from the '[' index to one past the ']', so the brackets are included and
        // stay visible. Example: "Agree to [Terms] and [Privacy]" gives t1=9, t2=16, p1=21, p2=30.
        // Any later '[' or ']' overwrites p1 or p2.
        for (char a : c) {
            if (a == '[') {
                if (t1 < 0) {
                    t1 = index;
                } else {
                    p1 = index;
                }
            }  else if (a == ']') {
                if (t2 < 0) {
                    t2 = index + 1;
                } else {
                    p2 = index + 1;
                }
            }
            index++;
        }

        termOfUseClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), StaticWebViewActivity.class);
                intent.putExtra("key_url", StringUtil.getPanelsiteUrl(getApplication(), R.string.path_term_of_use));
                intent.putExtra("key_title", getResources().getString(R.string.label_terms_of_use));
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Skips the default link drawing, so there is no underline. The link color comes
                // from the ForegroundColorSpan set with it.
                ds.setUnderlineText(false);
            }
        };

        privacyPolicyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), StaticWebViewActivity.class);
                intent.putExtra("key_url", StringUtil.getPanelsiteUrl(getApplication(), R.string.path_privacy_policy));
                intent.putExtra("key_title", getResources().getString(R.string.label_privacy_policy));
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Both ends must be found; t1 may be 0 when the text starts with '['.
        if (t1 >= 0 && t2 > 0) {
            spannableString.setSpan(termOfUseClickSpan, t1, t2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), t1, t2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // p1 > 0 is enough because p1 is only set after an earlier '[' has set t1.
        if (p1 > 0 && p2 > 0) {
            spannableString.setSpan(privacyPolicyClickSpan, p1, p2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), p1, p2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ((TextView) findViewById(R.id.textViewImport0)).setText(spannableString);
        ((TextView) findViewById(R.id.textViewImport0)).setMovementMethod(LinkMovementMethod.getInstance());

        // Profile questionnaires hide the length and point-unit views and the fifth note, and show
        // points from a separate extra formatted with the profile unit string.
        if (item.isProfileQuestionnaire()) {
            findViewById(R.id.textViewPointUnit).setVisibility(View.INVISIBLE);
            findViewById(R.id.imageViewLoi).setVisibility(View.GONE);
            findViewById(R.id.textViewLoi).setVisibility(View.GONE);
            findViewById(R.id.textViewLoiUnit).setVisibility(View.GONE);
            findViewById(R.id.textViewImport5).setVisibility(View.GONE);
            findViewById(R.id.textViewDot5).setVisibility(View.GONE);
            String profilePoint = getIntent().getSerializableExtra("key_profile_questionnaire_point").toString();
            String pointUnit = getResources().getString(R.string.label_unit_profile_questionnaire);
            if (profilePoint != null) {
                ((TextView) findViewById(R.id.textViewMoney)).setText(StringUtil.format(pointUnit, profilePoint));
            }
            // A Q000 profile item hides the first two notes; other profile items get the profiling
            // notes. Notes three and four are the same for both.
            if (!item.isQ000()) {
                ((TextView) findViewById(R.id.textViewImport1)).setText(getResources().getString(R.string.label_important_note_profiling_1));
                ((TextView) findViewById(R.id.textViewImport2)).setText(getResources().getString(R.string.label_important_note_profiling_2));
            } else {
                findViewById(R.id.textViewImport1).setVisibility(View.GONE);
                findViewById(R.id.textViewImport2).setVisibility(View.GONE);
            }
            ((TextView) findViewById(R.id.textViewImport3)).setText(getResources().getString(R.string.label_important_note_1));
            ((TextView) findViewById(R.id.textViewImport4)).setText(getResources().getString(R.string.label_important_note_2));
        } else if (item.isSOPQuestionnaire()) {
            ((TextView) findViewById(R.id.textViewLoi)).setText(item.getItemLoi());
            ((TextView) findViewById(R.id.textViewMoney)).setText(item.getItemPoint());
            ((TextView) findViewById(R.id.textViewPointUnit)).setText(getResources().getString(R.string.label_unit_survey));
            findViewById(R.id.textViewPointUnit).setVisibility(View.VISIBLE);
            // SOP items are cast to Survey for their provider type. cint and fulcrum fill four
            // provider notes and hide the fifth, with fulcrum's first note in red. Other types use
            // the default five notes.
            String type = ((Survey) item).getType();
            if (type.equals("cint")) {
                ((TextView) findViewById(R.id.textViewImport1)).setText(getResources().getString(R.string.label_important_note_api_1));
                ((TextView) findViewById(R.id.textViewImport2)).setText(getResources().getString(R.string.label_important_note_api_2));
                ((TextView) findViewById(R.id.textViewImport3)).setText(getResources().getString(R.string.label_important_note_cint_1));
                ((TextView) findViewById(R.id.textViewImport4)).setText(getResources().getString(R.string.label_important_note_api_3));
                findViewById(R.id.textViewImport5).setVisibility(View.GONE);
            } else if (type.equals("fulcrum")) {
                ((TextView) findViewById(R.id.textViewImport1)).setText(getResources().getString(R.string.label_important_note_fulcrum_1));
                ((TextView) findViewById(R.id.textViewImport1)).setTextColor(getResources().getColor(R.color.colorFontRed2));
                ((TextView) findViewById(R.id.textViewImport2)).setText(getResources().getString(R.string.label_important_note_api_1));
                ((TextView) findViewById(R.id.textViewImport3)).setText(getResources().getString(R.string.label_important_note_api_2));
                ((TextView) findViewById(R.id.textViewImport4)).setText(getResources().getString(R.string.label_important_note_api_3));
                findViewById(R.id.textViewImport5).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.textViewImport1)).setText(getResources().getString(R.string.label_important_note_1));
                ((TextView) findViewById(R.id.textViewImport2)).setText(getResources().getString(R.string.label_important_note_2));
                ((TextView) findViewById(R.id.textViewImport3)).setText(getResources().getString(R.string.label_important_note_3));
                ((TextView) findViewById(R.id.textViewImport4)).setText(getResources().getString(item.isRealtime()? R.string.label_important_note_4: R.string.label_important_note_5));
                ((TextView) findViewById(R.id.textViewImport5)).setText(getResources().getString(R.string.label_important_note_6));
            }
        }
        else {
            ((TextView) findViewById(R.id.textViewLoi)).setText(item.getItemLoi());
            ((TextView) findViewById(R.id.textViewMoney)).setText(item.getItemPoint());
            ((TextView) findViewById(R.id.textViewPointUnit)).setText(getResources().getString(R.string.label_unit_survey));
            // Default items show length and points with all five notes. The fourth note depends on
            // isRealtime.
            findViewById(R.id.textViewPointUnit).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textViewImport1)).setText(getResources().getString(R.string.label_important_note_1));
            ((TextView) findViewById(R.id.textViewImport2)).setText(getResources().getString(R.string.label_important_note_2));
            ((TextView) findViewById(R.id.textViewImport3)).setText(getResources().getString(R.string.label_important_note_3));
            ((TextView) findViewById(R.id.textViewImport4)).setText(getResources().getString(item.isRealtime()? R.string.label_important_note_4: R.string.label_important_note_5));
            ((TextView) findViewById(R.id.textViewImport5)).setText(getResources().getString(R.string.label_important_note_6));
        }

        // Without a footer, both the note text and its info icon are hidden.
        if (!TextUtils.isEmpty(item.getFooter())) {
            ((TextView) findViewById(R.id.textViewNote)).setText(item.getFooter());
        } else {
            findViewById(R.id.textViewNote).setVisibility(View.GONE);
            findViewById(R.id.imageViewInfo).setVisibility(View.GONE);
        }

        // Created here because onStart, which runs after onCreate, needs it on every start.
        customTabActivityHelper = new CustomTabActivityHelper();
        customTabActivityHelper.setConnectionCallback(null);
    }

    /**
     * Only the up item is handled, finishing with the same exit animation as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on the first resume after a Custom Tab or browser was opened, since the flag is
        // never reset.
        if (isCustomTabOrBrowserOpened) {
            Intent intent = new Intent(this, RentelixMainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back the existing main activity and removes the
            // activities above it, including this one, instead of stacking a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        HomeItem item = (HomeItem) getIntent().getSerializableExtra("key_home_item");
        // Binding is retried on every start. The item URL is only hinted and canUseCustomTabs set
        // when binding succeeds.
        if (customTabActivityHelper.bindCustomTabsService(this)) {
            customTabActivityHelper.mayLaunchUrl(Uri.parse(item.getUrl()), null, null);
            canUseCustomTabs = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (canUseCustomTabs) {
            // Unbinds only if onStart bound. canUseCustomTabs stays true afterwards.
            customTabActivityHelper.unbindCustomTabsService(this);
        }
    }
}
