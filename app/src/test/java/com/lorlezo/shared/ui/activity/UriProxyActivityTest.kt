/*
 * Opens links the way the system would and records every activity UriProxyActivity starts. follow
 * resolves a browsable VIEW intent to its activity, asserts that it is UriProxyActivity, runs it,
 * then drains the application's queue of started activities and reverses it, so the list is in
 * start order. The tests compare that order for signed-in and signed-out users, and check that an
 * intent without a link starts nothing.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.ProxyMainActivity
import com.lorlezo.rentelix.ui.activity.ProxyMobileIdentificationActivity
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.rentelix.ui.activity.SurveyCoverActivity
import com.lorlezo.shared.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Entering the app from a link: UriProxyActivity opens home (or sign-up) first, then the linked page. */
@RunWith(RobolectricTestRunner::class)
class UriProxyActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() {
        Config.locale = ""
    }

    /** Opens the link as the system does (the activity its intent filter names); returns the screens it started, in order. */
    private fun follow(link: String): List<String?> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager also checks that the manifest's intent filter
        // leads to UriProxyActivity.
        val target = context.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(UriProxyActivity::class.java.name, target.name)
        Robolectric.buildActivity(UriProxyActivity::class.java, view.setClassName(context, target.name)).setup()
        StandIn.idleFor(100)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // nextStartedActivity hands the latest one first.
        return generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList().asReversed()
    }

    @Test
    fun linkOpensHomeThenItsPage() {
        StandIn.signIn()
        assertEquals(listOf(ProxyMainActivity::class.java.name, SurveyCoverActivity::class.java.name),
            follow("rentelix://app/survey/cover?survey_id=s1"))
    }

    @Test
    fun homeLinkAndAppsFlyerLinkOpenHomeOnce() {
        StandIn.signIn()
        assertEquals(listOf(ProxyMainActivity::class.java.name), follow("rentelix://app/home/proxy"))
        // A link carrying af_deeplink=true opens home alone, without the survey cover.
        assertEquals(listOf(ProxyMainActivity::class.java.name), follow("rentelix://app/survey/cover?af_deeplink=true"))
    }

    @Test
    fun signupLinkOpensSignUpForNewUserAndHomeForSignedIn() {
        // For a new user the sign-up link starts sign-up and then mobile identification; after
        // signIn the same link opens only home.
        assertEquals(listOf(SignupActivity::class.java.name, ProxyMobileIdentificationActivity::class.java.name),
            follow("rentelix://app/signup"))
        StandIn.signIn()
        assertEquals(listOf(ProxyMainActivity::class.java.name), follow("rentelix://app/signup"))
    }

    @Test
    fun signedOutLinkWaitsForSignIn() {
        // Signed out, a survey link starts only sign-up and not the survey cover.
        assertEquals(listOf(SignupActivity::class.java.name), follow("rentelix://app/survey/cover?survey_id=s1"))
    }

    @Test
    fun intentWithoutLinkOpensNothing() {
        // With no link in the intent, the proxy is finishing right after setup and has started
        // nothing.
        val proxy = Robolectric.buildActivity(UriProxyActivity::class.java).setup().get()
        assertEquals(true, proxy.isFinishing)
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }
}
