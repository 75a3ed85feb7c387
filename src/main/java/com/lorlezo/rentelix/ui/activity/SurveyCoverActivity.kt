/*
 * Opens a survey link in one of three ways, chosen from the survey_number extra. It uses a Custom
 * Tab when the Custom Tabs service bound in onStart and the number is not a cookie hash, the
 * external browser when the number starts with p000_, and otherwise the in-app WebActivity. Once a
 * tab or browser has been opened, the next onResume finishes this screen.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.rentelix.R
import com.lorlezo.mobile.customtabs.CustomTabActivityHelper

class SurveyCoverActivity : com.lorlezo.shared.ui.activity.SurveyCoverActivity() {

    private lateinit var customTabActivityHelper: CustomTabActivityHelper
    private var canUseCustomTabs: Boolean = false
    /**
     * Set only on the tab and browser paths, not for WebActivity, so returning from WebActivity
     * keeps this screen open.
     */
    private var isCustomTabOrBrowserOpened: Boolean = false

    override fun answerSurvey(url: String?) {
        val surveyNumber = intent.getStringExtra("survey_number") ?: ""
        // Every p000_cookie number also starts with p000_, so even with Custom Tabs available,
        // p000_cookie1 skips the tab and goes to the external browser. A missing extra becomes
        // empty and matches neither prefix.
        val isCookieHash = surveyNumber.startsWith("p000_cookie")
        val isHttpScheme = surveyNumber.startsWith("p000_")
        if (canUseCustomTabs && !isCookieHash) {
            val intent: CustomTabsIntent
            val colorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.bg_title))
                    .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.bg_title))
                    .build()
            isCustomTabOrBrowserOpened = true
            intent = CustomTabsIntent
                .Builder(customTabActivityHelper.session)
                .setShowTitle(true)
                .setDefaultColorSchemeParams(colorSchemeParams)
                .build()
            CustomTabActivityHelper.openCustomTab(this, intent, Uri.parse(url), null)
        } else if (isHttpScheme) {
            isCustomTabOrBrowserOpened = true
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            startActivity(intent)
        } else {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("title", bind.tvSurveyTitle.text)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customTabActivityHelper = CustomTabActivityHelper()
        customTabActivityHelper.setConnectionCallback(null)
    }

    override fun onResume() {
        super.onResume()
        if (isCustomTabOrBrowserOpened) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding runs on each start and is undone in onStop only when canUseCustomTabs is set.
        if (customTabActivityHelper.bindCustomTabsService(this)) {
            canUseCustomTabs = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (canUseCustomTabs) {
            customTabActivityHelper.unbindCustomTabsService(this)
        }
    }
}
