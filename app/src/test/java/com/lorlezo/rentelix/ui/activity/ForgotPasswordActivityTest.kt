/*
 * Reaches ForgotPasswordActivity the way a signed-out user does: the /home/proxy route, then the
 * landing, then log in, then forgot password. verify asks for a code and types the one the server
 * recorded, or a given one. resetPageStarted finds the ResetPasswordActivity intent among the
 * screens started for a result. resetTo builds that screen, sets a password and hands its result
 * code back to the forgot screen. dialogMessage and shows read what the user sees, in a dialog or
 * anywhere in a window's view tree.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.SecurityEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog

/** Forgot password: a code by SMS or email, verified, then a new password (ResetPasswordActivity). */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    private lateinit var login: LoginActivity
    private lateinit var forgot: ForgotPasswordActivity

    @Before
    fun openForgotPassword() {
        Config.locale = ""
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/home/proxy")
        // Each screen is built from the intent the previous tap started, so the order of clicks
        // and builds must match the app's own flow.
        val landing = Robolectric.buildActivity(SignupActivity::class.java, StandIn.nextStarted()).setup().get()
        landing.findViewById<View>(R.id.tv_login).performClick()
        login = Robolectric.buildActivity(LoginActivity::class.java, StandIn.nextStarted()).setup().get()
        StandIn.idleFor(50)
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, StandIn.nextStarted()).setup().get()
        // The region flag loads asynchronously; setup waits for it so every test starts with the
        // region in place.
        assertTrue(StandIn.idleUntil { forgot.findViewById<ImageView>(R.id.iv_flag).drawable != null })
    }

    /** Sends a code to [account] and enters what arrived there (or [code]), then taps next. */
    private fun verify(account: String, code: String? = null) {
        forgot.findViewById<EditText>(R.id.et_mobile).setText(account)
        forgot.findViewById<View>(R.id.btn_getCode).performClick()
        // Waits for either outcome: a code recorded for the account, or a dialog such as the one
        // for an unknown number.
        assertTrue(StandIn.idleUntil { StandIn.server.lastCode(account) != null || dialogMessage() != null })
        forgot.findViewById<EditText>(R.id.et_code).setText(code ?: StandIn.server.lastCode(account))
        forgot.findViewById<View>(R.id.btn_verify).performClick()
    }

    /** The reset page that the verified code opened for a result (waiting for it when [wait]), or null. */
    private fun resetPageStarted(wait: Boolean = true): ShadowActivity.IntentForResult? {
        var started: ShadowActivity.IntentForResult? = null
        // Reads every started-for-result intent until the queue yields null and keeps the first
        // ResetPasswordActivity intent. Non-matching intents are consumed on the way.
        val look = {
            started = generateSequence { shadowOf(forgot).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == ResetPasswordActivity::class.java.name }
            started != null
        }
        // With wait false it looks once, which lets a test assert that no reset page started.
        if (wait) StandIn.idleUntil(look) else look()
        return started
    }

    /** The reset screen that the verified code opened (for a result), with [password] typed twice and sent. */
    private fun resetTo(password: String): ResetPasswordActivity {
        val started = resetPageStarted()!!
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, started.intent).setup().get()
        reset.findViewById<SecurityEditText>(R.id.set_password).getView().setText(password)
        reset.findViewById<SecurityEditText>(R.id.set_confirm_password).getView().setText(password)
        StandIn.idleFor(50)
        reset.findViewById<View>(R.id.btn_update).performClick()
        // The reset screen's result code is forwarded to the forgot screen only after the reset
        // screen is finishing, as happens in the app.
        assertTrue(StandIn.idleUntil { reset.isFinishing })
        shadowOf(forgot).receiveResult(started.intent, shadowOf(reset).resultCode, null)
        return reset
    }

    /**
     * Returns null when no dialog exists, the latest one is not showing, or its message is empty.
     */
    private fun dialogMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()
        ?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }?.takeIf { it.isNotEmpty() }

    private fun shows(activity: Activity, text: String): Boolean {
        // Walks the view tree depth-first and matches a TextView whose whole text equals the given
        // text.
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    @Test
    fun newPasswordBySmsCodeThenSignInWithIt() {
        val mobile = StandIn.signUpNew()
        // Clearing preferences after sign-up leaves the flow signed out, as when someone has
        // forgotten their password.
        Preference.clearData()
        verify(mobile)
        val reset = resetTo("Renewed123")
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertTrue(forgot.isFinishing)
        StandIn.idleFor(100)
        // The forgot screen has finished, and the login screen now shows the
        // password_reset_done_title text.
        assertTrue(shows(login, login.getString(R.string.password_reset_done_title)))

        login.findViewById<EditText>(R.id.et_identity).setText(mobile)
        login.findViewById<SecurityEditText>(R.id.edit_password).getView().setText("Renewed123")
        StandIn.idleFor(50)
        login.findViewById<View>(R.id.btn_login).performClick()
        // Screens started before (the reset page) may come first.
        assertNotNull(StandIn.nextStarted(ProxyMainActivity::class.java))
    }

    @Test
    fun emailCodeLeadsToTheResetPage() {
        verify("demo@example.com")
        // The same password again: the seeded account stays as the other tests know it.
        resetTo("Passw0rd1")
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun unknownNumberAndWrongCodeAreReported() {
        forgot.findViewById<EditText>(R.id.et_mobile).setText("9000000001")
        forgot.findViewById<View>(R.id.btn_getCode).performClick()
        assertTrue(StandIn.idleUntil { dialogMessage() != null })
        // A number with no account is reported before any code is sent.
        assertEquals(forgot.getString(R.string.phone_incorrect_msg), dialogMessage())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.idleFor(50)

        val mobile = StandIn.signUpNew()
        Preference.clearData()
        val code = StandIn.server.lastCode(mobile)
        // Guarantees a wrong code: if the real code is 111111, 222222 is typed, otherwise 111111.
        verify(mobile, if (code == "111111") "222222" else "111111")
        assertTrue(StandIn.idleUntil { dialogMessage() == forgot.getString(R.string.verify_code_error_msg) })
        assertEquals(null, resetPageStarted(wait = false))
    }

    @Test
    fun resetPageWaitsForAValidMatchingPassword() {
        verify("demo@example.com")
        val started = resetPageStarted()!!
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, started.intent).setup().get()
        val update = reset.findViewById<View>(R.id.btn_update)
        reset.findViewById<SecurityEditText>(R.id.set_password).getView().setText("weakpass")
        reset.findViewById<SecurityEditText>(R.id.set_confirm_password).getView().setText("weakpass")
        StandIn.idleFor(50)
        // "weakpass" in both fields keeps update off and shows the tv_condition_uc hint.
        assertFalse(update.isEnabled)
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.tv_condition_uc).visibility)
        reset.findViewById<SecurityEditText>(R.id.set_password).getView().setText("Passw0rd1")
        StandIn.idleFor(50)
        // A valid password with a different confirmation shows tv_correct_hint but keeps update
        // off. Matching both fields turns it on.
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.tv_correct_hint).visibility)
        assertFalse(update.isEnabled)
        reset.findViewById<SecurityEditText>(R.id.set_confirm_password).getView().setText("Passw0rd1")
        StandIn.idleFor(50)
        assertTrue(update.isEnabled)
    }
}
