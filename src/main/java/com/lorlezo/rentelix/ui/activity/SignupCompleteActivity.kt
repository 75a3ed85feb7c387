/*
 * Extends the shared signup-complete screen so that answering the profile survey also opens a
 * survey cover screen for the profile survey.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.os.Bundle
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R

class SignupCompleteActivity : com.lorlezo.shared.ui.activity.SignupCompleteActivity() {
    override fun answerProfileSurvey() {
        super.answerProfileSurvey()
        val bundle = Bundle()
        bundle.putString("source", "profile")
        bundle.putInt("loi", 5)
        bundle.putInt("complete_point", 50)
        bundle.putString("title", getString(R.string.profile_title))
        bundle.putBoolean("is_realtime_reward", true)
        bundle.putString("survey_number", "p004")
        val intent2 = Intent(this, SurveyCoverActivity::class.java).apply {
            putExtras(bundle)
        }
        // startActivities puts MainActivity underneath the survey cover, so leaving the survey
        // returns to the main screen.
        startActivities(arrayOf(Intent(this, MainActivity::class.java), intent2))
    }
}
