/*
 * Reaches LoginActivity the way a signed-out user does, and checks where each sign-in attempt
 * leads: the next started screen, the dialog shown, or whether the screen finishes. logIn fills in
 * the identity and password on the login screen or on a given page, then asserts the button is
 * enabled before clicking it. dialog, message and closeDialog read and dismiss the dialog that
 * carries a message. Accounts come from signUpNew followed by Preference.clearData, which leaves
 * the flow signed out, or from the seeded demo and snsonly accounts.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.fragment.LoginByPasswordFragment
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.SecurityEditText
import com.lorlezo.standin.SignInServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowServiceManager

/** Logging in with a mobile number or email and password, or with Google / Facebook, and where each result leads. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        Config.locale = ""
        SignInServices.googleIdToken = null
        // With the framework credential service marked unavailable, the Google tap is answered
        // through SignInServices.googleIdToken.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // As a signed-out user reaches it: the app's start, the landing, "log in".
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/home/proxy")
        val landing = Robolectric.buildActivity(SignupActivity::class.java, StandIn.nextStarted()).setup().get()
        landing.findViewById<View>(R.id.tv_login).performClick()
        login = Robolectric.buildActivity(LoginActivity::class.java, StandIn.nextStarted()).setup().get()
        // The default region (the server's) has come.
        assertTrue(StandIn.idleUntil { login.findViewById<ImageView>(R.id.iv_region_flag).drawable != null })
    }

    /** Logs in on [page], by default the log-in screen's own page. */
    private fun logIn(identity: String, password: String, page: View = login.window.decorView) {
        page.findViewById<EditText>(R.id.et_identity).setText(identity)
        page.findViewById<SecurityEditText>(R.id.edit_password).getView().setText(password)
        StandIn.idleFor(50)
        val button = page.findViewById<View>(R.id.btn_login)
        // An identity the screen rejects fails here, before any request is sent.
        assertTrue(button.isEnabled)
        button.performClick()
    }

    /** The dialog showing now (the loading dialog has no message), once one shows. */
    private fun dialog(): AlertDialog? {
        val showing = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).message?.isNotEmpty() == true } }
        // The filter skips dialogs that are closed or have no message, so an earlier closed dialog
        // is never returned.
        StandIn.idleUntil { showing() != null }
        return showing()
    }

    private fun message() = dialog()?.let { shadowOf(it).message.toString() }

    private fun closeDialog() {
        // Clicks the positive button, then idles so whatever the dismissal triggers, such as
        // finishing the screen, has run before the next assertion.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.idleFor(50)
    }

    @Test
    fun emailAndPasswordSignInGoesHome() {
        logIn("demo@example.com", "Passw0rd1")
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
        // A successful sign-in stores a non-empty x-authorization preference.
        assertFalse(Preference.getString("x-authorization").isNullOrEmpty())
    }

    @Test
    fun theSharedPasswordPageSignsInByEmail() {
        val page = LoginByPasswordFragment.newInstance()
        // commitNow attaches the fragment at once, so requireView has a view to search.
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        logIn("demo@example.com", "Passw0rd1", page.requireView())
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun mobileNumberSignsInInTheDefaultRegion() {
        val mobile = StandIn.signUpNew()
        Preference.clearData()
        // The region prefix shows once the account looks like a number (three digits or more).
        val prefix = login.findViewById<View>(R.id.iv_region_flag).parent as View
        // Two digits keep the region prefix hidden; the full mobile number entered by logIn shows
        // it.
        login.findViewById<EditText>(R.id.et_identity).setText("91")
        assertEquals(View.GONE, prefix.visibility)
        logIn(mobile, "Passw0rd1")
        assertEquals(View.VISIBLE, prefix.visibility)
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun wrongPasswordsShowAnErrorThenLockTheAccount() {
        val mobile = StandIn.signUpNew()
        Preference.clearData()
        // Each of the first four wrong passwords shows signin_failure. The fifth shows denied_des,
        // the screen finishes and no authorization is stored.
        repeat(4) {
            logIn(mobile, "Wrong0pass")
            assertEquals(login.getString(R.string.error_field_signin_failure), message())
            closeDialog()
        }
        logIn(mobile, "Wrong0pass")
        assertEquals(login.getString(R.string.denied_des), message())
        closeDialog()
        assertTrue(login.isFinishing)
        assertEquals(null, Preference.getString("x-authorization"))
    }

    @Test
    fun unknownAccountIsReportedAndTheScreenCloses() {
        // nanoTime makes the address unique on each run, so no account can exist for it.
        logIn("nobody-${System.nanoTime()}@example.com", "Passw0rd1")
        assertEquals(login.getString(R.string.error_field_signin_not_found), message())
        closeDialog()
        assertTrue(login.isFinishing)
    }

    @Test
    fun neitherMobileNorEmailKeepsLogInOff() {
        login.findViewById<EditText>(R.id.et_identity).setText("not an account")
        login.findViewById<SecurityEditText>(R.id.edit_password).getView().setText("Passw0rd1")
        StandIn.idleFor(50)
        assertFalse(login.findViewById<View>(R.id.btn_login).isEnabled)
        // A number of another region is no mobile number here either.
        login.findViewById<EditText>(R.id.et_identity).setText("0123456789")
        StandIn.idleFor(50)
        assertFalse(login.findViewById<View>(R.id.btn_login).isEnabled)
    }

    @Test
    fun googleIconSignsInWithGoogleAndFacebookIconWithFacebook() {
        login.findViewById<View>(R.id.loginfacebook).performClick()
        // The Facebook icon starts FacebookActivity for a result. It is only checked here, not
        // answered.
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component?.className)

        SignInServices.googleIdToken = "google-snsonly"
        login.findViewById<View>(R.id.logingoogle).performClick()
        // The Google account has no mobile number yet: the app asks for one.
        val next = StandIn.nextStarted()!!
        assertEquals(ProxyMobileIdentificationActivity::class.java.name, next.component?.className)
        // The Google sign-in passes its access token on to the next screen as the accessToken
        // extra.
        assertTrue(next.getStringExtra("accessToken")!!.isNotEmpty())
    }

    @Test
    fun forgotPasswordOpensItsScreen() {
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        // The forgot-password link starts ForgotPasswordActivity.
        assertEquals(ForgotPasswordActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }
}
