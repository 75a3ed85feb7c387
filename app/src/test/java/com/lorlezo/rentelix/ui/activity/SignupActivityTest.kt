/*
 * Tests SignupActivity, the landing that the router opens for "/home/proxy" when signed out, and
 * the sign-up and sign-in paths that start from it. The mobile path goes
 * ProxyMobileIdentificationActivity, MobileIdentificationActivity with a code from StandIn's
 * server, SignupFormActivity and SignupCompleteActivity. Each step is built from the intent the
 * last one started, taken in order from StandIn.nextStarted. The Google tests choose the account
 * through SignInServices.googleIdToken, and the Facebook tests answer FacebookActivity's result
 * with SignInServices.facebookAnswer. Preference.clearData signs the user out between signing up
 * and signing in again.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookActivity
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.SecurityEditText
import com.lorlezo.standin.SignInServices
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager

/**
 * The sign-up landing, and signing up or in from it: by mobile number (code, form, sign-up
 * complete), with Google (Credential Manager) and with Facebook (LoginManager).
 */
@RunWith(RobolectricTestRunner::class)
class SignupActivityTest {

    /**
     * The Google token is shared state; a null token makes the Google button find no account,
     * which noGoogleAccountOnTheDeviceLeavesTheLandingAsItIs needs.
     */
    @Before
    fun freshProcess() {
        Config.locale = ""
        SignInServices.googleIdToken = null
        // No framework credential service on this device: Credential Manager asks the app's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    /** The landing as the app shows it to a signed-out user who opens it. */
    private fun landingFromStart(): SignupActivity {
        // For a signed-out user this route starts the landing; the assertion fails if it starts
        // anything else.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/home/proxy")
        val index = StandIn.nextStarted()!!
        assertEquals(SignupActivity::class.java.name, index.component?.className)
        return Robolectric.buildActivity(SignupActivity::class.java, index).setup().get()
    }

    /**
     * "91" plus the last 8 digits of nanoTime, padded with zeros: a 10-digit number that a fresh
     * test is unlikely to have used.
     */
    private fun newMobile() = "91" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /**
     * Checks that the intent targets the expected screen before building it, so a wrong step in
     * the flow fails with a clear mismatch.
     */
    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the picker dialog's submit (the last item of its top bar), keeping the wheels as they open. */
    private fun submitPicker() {
        // Walks the dialog's content view: its first child's first child is the top bar, and the
        // bar's last child is the submit button.
        val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val bar = root.getChildAt(0) as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()
    }

    /**
     * From ProxyMobileIdentificationActivity's intent to the sign-up form: the default region
     * arrives, a code is sent to [mobile] and verified. Returns the form's intent.
     */
    private fun verifyNewMobile(proxy: Intent, mobile: String): Intent {
        // The proxy screen only forwards; building it starts MobileIdentificationActivity, which
        // is taken next.
        Robolectric.buildActivity(ProxyMobileIdentificationActivity::class.java, proxy).setup()
        val screen = start(StandIn.nextStarted()!!, MobileIdentificationActivity::class.java)
        assertTrue(StandIn.idleUntil { screen.findViewById<ImageView>(R.id.secondImage).drawable != null })
        screen.findViewById<EditText>(R.id.nameInput).setText(mobile)
        screen.findViewById<View>(R.id.actionText).performClick()
        // Waits until the server has recorded a code for this number, then types that same code.
        assertTrue(StandIn.idleUntil { StandIn.server.lastCode(mobile) != null })
        screen.findViewById<EditText>(R.id.idInput).setText(StandIn.server.lastCode(mobile))
        screen.findViewById<View>(R.id.titleText).performClick()
        return StandIn.nextStarted()!!
    }

    /** Fills in the sign-up form as a user does (password only when the form asks for one) and sends it. */
    private fun fillForm(form: SignupFormActivity, name: String) {
        // Both pickers are confirmed with the values they open on, so the form needs no wheel
        // input.
        form.findViewById<View>(R.id.container_language).performClick()
        submitPicker()
        form.findViewById<EditText>(R.id.edit_username).setText(name)
        val password = form.findViewById<SecurityEditText>(R.id.edit_password)
        // The password fields are filled only when shown; sign-ups from a social account hide
        // them.
        if (password.visibility == View.VISIBLE) {
            password.getView().setText("Secret123")
            form.findViewById<SecurityEditText>(R.id.edit_confirm_password).getView().setText("Secret123")
        }
        form.findViewById<View>(R.id.tv_female).performClick()
        form.findViewById<View>(R.id.date).performClick()
        submitPicker()
        form.findViewById<CheckBox>(R.id.cb_termofuse).performClick()
        form.findViewById<CheckBox>(R.id.cb_over_age).performClick()
        // Lets the form settle, then asserts the register button is enabled, so a missed field
        // fails here rather than at the next screen.
        StandIn.idleFor(100)
        val register = form.findViewById<View>(R.id.btn_register)
        assertTrue(register.isEnabled)
        register.performClick()
    }

    @Test
    fun newUserSignsUpByMobileAndIsOfferedTheProfileSurvey() {
        val landing = landingFromStart()
        // The landing banner has 3 real pages.
        assertEquals(3, landing.findViewById<Banner<*, *>>(R.id.banner).realCount)
        landing.findViewById<View>(R.id.btn_login).performClick()
        val mobile = newMobile()
        val form = start(verifyNewMobile(StandIn.nextStarted()!!, mobile), SignupFormActivity::class.java)
        fillForm(form, "m$mobile")

        val complete = start(StandIn.nextStarted()!!, SignupCompleteActivity::class.java)
        assertFalse(Preference.getString("x-authorization").isNullOrEmpty())
        // After sign-up the token is stored and Config.locale is "en-PH".
        assertEquals("en-PH", Config.locale)
        complete.findViewById<View>(R.id.tv_next).performClick()
        // The survey cover opens over the home screen.
        val opened = listOf(StandIn.nextStarted()!!, StandIn.nextStarted()!!).associateBy { it.component?.className }
        assertEquals(setOf(MainActivity::class.java.name, SurveyCoverActivity::class.java.name), opened.keys)
        // The survey cover is opened for survey "p004".
        assertEquals("p004", opened[SurveyCoverActivity::class.java.name]!!.getStringExtra("survey_number"))
    }

    @Test
    fun signUpCompleteClosedGoesHome() {
        val landing = landingFromStart()
        landing.findViewById<View>(R.id.btn_login).performClick()
        val mobile = newMobile()
        fillForm(start(verifyNewMobile(StandIn.nextStarted()!!, mobile), SignupFormActivity::class.java), "c$mobile")
        start(StandIn.nextStarted()!!, SignupCompleteActivity::class.java).findViewById<View>(R.id.iv_back).performClick()
        // The route that asked for sign-in goes on to the home screen.
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun landingLeadsToLogIn() {
        landingFromStart().findViewById<View>(R.id.tv_login).performClick()
        assertEquals(LoginActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun newGoogleAccountSignsUpWithoutPasswordThenSignsInWithGoogle() {
        // A token that is new each run gives an account the server has not seen, so Google sign-in
        // leads to sign-up with a bind token.
        SignInServices.googleIdToken = "google-new-${System.nanoTime()}"
        landingFromStart().findViewById<ImageView>(R.id.google).performClick()
        val proxy = StandIn.nextStarted()!!
        assertTrue(proxy.getStringExtra("sns_bind_token")!!.isNotEmpty())
        val mobile = newMobile()
        val form = start(verifyNewMobile(proxy, mobile), SignupFormActivity::class.java)
        // A Google sign-up form has no password field.
        assertEquals(View.GONE, form.findViewById<View>(R.id.edit_password).visibility)
        fillForm(form, "g$mobile")
        start(StandIn.nextStarted()!!, SignupCompleteActivity::class.java)

        // Clearing Preference signs out; the same token then signs in directly and stores a token.
        Preference.clearData()
        landingFromStart().findViewById<ImageView>(R.id.google).performClick()
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
        assertFalse(Preference.getString("x-authorization").isNullOrEmpty())
    }

    @Test
    fun googleAccountWithoutMobileIsAskedToAddOne() {
        // For this token the server has an account without a mobile number, so the app asks for
        // one and stores no token.
        SignInServices.googleIdToken = "google-snsonly"
        landingFromStart().findViewById<ImageView>(R.id.google).performClick()
        val next = StandIn.nextStarted()!!
        assertEquals(ProxyMobileIdentificationActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("accessToken")!!.isNotEmpty())
        assertEquals(null, Preference.getString("x-authorization"))
    }

    @Test
    fun noGoogleAccountOnTheDeviceLeavesTheLandingAsItIs() {
        // With googleIdToken null, the tap starts nothing.
        landingFromStart().findViewById<ImageView>(R.id.google).performClick()
        assertEquals(null, StandIn.nextStarted())
    }

    /** Taps the Facebook icon and answers Facebook's login screen as the account of [accessToken]. */
    private fun facebookSignIn(landing: SignupActivity, accessToken: String) {
        landing.findViewById<ImageView>(R.id.facebook).performClick()
        // The Facebook SDK starts FacebookActivity for a result, and the answer is fed back as
        // that result.
        val login = shadowOf(landing).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)
        shadowOf(landing).receiveResult(login.intent, Activity.RESULT_OK, SignInServices.facebookAnswer(login.intent, accessToken))
    }

    @Test
    fun newFacebookAccountGoesOnToSignUpByMobile() {
        // A new Facebook token leads to the mobile sign-up with a bind token.
        facebookSignIn(landingFromStart(), "fb-new-${System.nanoTime()}")
        val proxy = StandIn.nextStarted()!!
        assertEquals(ProxyMobileIdentificationActivity::class.java.name, proxy.component?.className)
        assertTrue(proxy.getStringExtra("sns_bind_token")!!.isNotEmpty())
    }

    @Test
    fun linkedFacebookAccountSignsIn() {
        StandIn.signUpNew()
        val token = "fb-linked-${System.nanoTime()}"
        // Binds the token to the just-signed-up user through a service built from RentelixModule.
        // After signing out, logging in with that token goes straight home.
        runBlocking { RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }.bindFacebook(mapOf("access_token" to token)) }
        Preference.clearData()
        facebookSignIn(landingFromStart(), token)
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }
}
