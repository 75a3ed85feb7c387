/*
 * Shows how a survey ended, using the intent extras "source" and "key_url". If key_url is missing,
 * it goes straight to /home. The profile and agreement sources get fixed texts. Otherwise the last
 * path segment of key_url chooses between the complete layout and the terminate layout, and the
 * real_time query value picks the complete text. The close button and back both log "label_close"
 * and open /home.
 */
package com.lorlezo.shared.ui.activity

import android.net.Uri
import android.text.Html
import android.view.View
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivitySurveyEndBinding
import com.lorlezo.shared.router.RouteNavigator
import java.util.Locale

class SurveyEndActivity : BaseActivity<ActivitySurveyEndBinding>() {

    override fun getBinding(): ActivitySurveyEndBinding {
        return ActivitySurveyEndBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "survey_ending"
    }

    override fun initView() {

        // The source is compared only against the exact values "profile" and "agreement". Null or
        // any other value falls through to the path-based handling.
        val source = intent.getStringExtra("source")
        val key = intent.getStringExtra("key_url")

        if (key == null) {
            RouteNavigator.startUri(this, "/home")
            return
        }

        // key_url is parsed even for the profile source, which never reads it.
        val uri = Uri.parse(key)

        if (source == "profile") {
            bind.icon.setImageResource(R.drawable.img_survey_ending_profile)
            bind.tvSurveyEndingTitle.setText(R.string.surveyending_complete_title)
            bind.tvSubtitle.setText(R.string.surveyending_profile)
            return
        } else if (source == "agreement") {
            bind.icon.setImageResource(R.drawable.img_survey_ending_profile)
            bind.tvSurveyEndingTitle.setText(R.string.surveyending_complete_title)
            // Only the exact value "1" shows the yes text. A missing parameter or any other value
            // shows the no text.
            if (uri.getQueryParameter("agreement_status") == "1") {
                bind.tvSubtitle.setText(R.string.surveyending_agreement_yes)
            } else {
                bind.tvSubtitle.setText(R.string.surveyending_agreement_no)
            }
            return
        }

        // Last path segment tells how the survey ended
        val identifier = uri.path?.let {
            // For example, "/s/42/complete" gives "complete". A path with no slash is kept whole,
            // because lastIndexOf returns -1 and adding 1 gives 0. A trailing slash gives "".
            it.substring(it.lastIndexOf("/") + 1)
        } ?: ""
        // Realtime is true only when real_time is exactly "1", including when the parameter is
        // absent.
        val realtime = "1" == uri.getQueryParameter("real_time")

        // Upper-casing with Locale.ROOT makes the match case-insensitive without locale-specific
        // casing rules, so "Complete" also matches.
        if (identifier.uppercase(Locale.ROOT) == "COMPLETE") {
            bind.icon.setImageResource(R.drawable.img_survey_ending)
            bind.tvSurveyEndingTitle.setText(R.string.surveyending_complete_title)

            val text = if (realtime) {
                // Only the first line differs between the two cases. The description line after
                // the newline is the same in both.
                getString(R.string.surveyending_complete_realtime) + "\n" + getString(R.string.surveyending_complete_description)
            } else {
                getString(R.string.surveyending_complete_nonrealtime) + "\n" + getString(
                    R.string.surveyending_complete_description
                )
            }
            bind.tvSubtitle.setText(text)
        } else {
            // Any identifier other than COMPLETE, including an empty one, gets the sad icon, the
            // HTML-formatted terminate title, and the important note in place of the subtitle.
            if (identifier.uppercase(Locale.ROOT) == "SCREENOUT" || identifier.uppercase(Locale.ROOT) == "QUOTAFULL") {
                bind.icon.setImageResource(R.drawable.img_paneo_sad)
                bind.tvSurveyEndingTitle.setText(
                    Html.fromHtml(getString(R.string.surveyending_terminate_title))
                )

                bind.llImportantNote.visibility = View.VISIBLE
                bind.tvSubtitle.visibility = View.GONE
            } else {
                bind.icon.setImageResource(R.drawable.img_paneo_sad)
                bind.tvSurveyEndingTitle.setText(
                    Html.fromHtml(getString(R.string.surveyending_terminate_title))
                )

                bind.llImportantNote.visibility = View.VISIBLE
                bind.tvSubtitle.visibility = View.GONE
            }
        }
    }

    /**
     * Back does exactly what the close button does: it logs the same event and opens /home.
     */
    override fun onBack() {
        trackEvent("label_close")
        RouteNavigator.startUri(this@SurveyEndActivity, "/home")
    }

    override fun initEvent() {
        bind.btnClose.setOnClickListener {
            trackEvent("label_close")
            RouteNavigator.startUri(this@SurveyEndActivity, "/home")
        }
        bind.navigationToolbar.setOnChildClickListener(this)
    }
}
