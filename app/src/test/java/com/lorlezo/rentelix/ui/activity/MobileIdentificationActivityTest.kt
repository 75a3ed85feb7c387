/*
 * Drives the mobile-number verification screen under Robolectric, building each screen from the
 * intent the previous one started and letting StandIn's idle loop run the pending work.
 * signUpScreen passes through ProxyMobileIdentificationActivity with an empty sns_bind_token and
 * waits for the region flag. sendCode types a number, taps the get-code text, waits for the resend
 * label and returns the code the server recorded. enterCode fills in the code and taps the title
 * to submit it. The tests cover binding a mobile to a Facebook account, validation by region, a
 * refused code and a member signing in.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.dialog.RegionPicker
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import com.lorlezo.standin.SignInServices
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The mobile number check: a new number's code on the way to sign-up (region, code, errors), and
 * adding a mobile number to an account made with Facebook.
 */
@RunWith(RobolectricTestRunner::class)
class MobileIdentificationActivityTest {

    @Before
    fun freshProcess() {
        // Resetting the locale before each test keeps a value set by an earlier test from changing
        // the region or the user_locale the screens use.
        Config.locale = ""
    }

    /** The screen for a new number, as the landing's "sign up with mobile" opens it, once its default region has come. */
    private fun signUpScreen(): MobileIdentificationActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The proxy activity is only set up and not kept; the test needs the
        // MobileIdentificationActivity intent it starts, which nextStarted picks up on the next
        // line.
        Robolectric.buildActivity(ProxyMobileIdentificationActivity::class.java,
            Intent(context, ProxyMobileIdentificationActivity::class.java).putExtra("sns_bind_token", "")).setup()
        val screen = Robolectric.buildActivity(MobileIdentificationActivity::class.java, StandIn.nextStarted()).setup().get()
        // The region flag gets its drawable only once the default region has arrived, so tests
        // that read or tap the region wait for it; a timeout fails here rather than in a later
        // step.
        assertTrue(StandIn.idleUntil { screen.findViewById<ImageView>(R.id.secondImage).drawable != null })
        return screen
    }

    private fun sendCode(screen: Activity, mobile: String): String {
        screen.findViewById<EditText>(R.id.nameInput).setText(mobile)
        val getCode = screen.findViewById<TextView>(R.id.actionText)
        getCode.performClick()
        // The screen's answer, not the server's code list: a member's number already has a code.
        assertTrue(StandIn.idleUntil { getCode.text.toString() == screen.getString(R.string.resendMobileCode) })
        // The code comes from the server's record for this number, so callers can submit the real
        // code or build a wrong one from it.
        return StandIn.server.lastCode(mobile)
    }

    private fun enterCode(screen: Activity, code: String) {
        screen.findViewById<EditText>(R.id.idInput).setText(code)
        // Tapping the title view is what submits the entered code on this screen.
        screen.findViewById<View>(R.id.titleText).performClick()
    }

    /** The message of the dialog showing now (the loading dialog has none), once one shows. */
    private fun dialogMessage(): String? {
        // Only a dialog that is still showing counts, so the message of an earlier, dismissed
        // dialog is never returned.
        val message = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() } }
        // The wait's result is ignored; if no message shows in time, null or an empty string is
        // returned and the caller's assertEquals fails on it.
        StandIn.idleUntil { !message().isNullOrEmpty() }
        return message()
    }

    @Test
    fun facebookAccountWithoutMobileAddsOneAndIsSignedIn() {
        // The /home/proxy route leads to the landing screen, and from there clicks reach the login
        // screen and its Facebook button.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/home/proxy")
        val landing = Robolectric.buildActivity(SignupActivity::class.java, StandIn.nextStarted()).setup().get()
        landing.findViewById<View>(R.id.tv_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, StandIn.nextStarted()).setup().get()
        login.findViewById<View>(R.id.loginfacebook).performClick()
        val facebook = shadowOf(login).nextStartedActivityForResult
        // The login screen gets the result as if the Facebook screen had returned RESULT_OK with
        // the fb-snsonly answer, which is an account with no mobile.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, SignInServices.facebookAnswer(facebook.intent, "fb-snsonly"))

        // Screens started before (Facebook's login screen) may come first.
        val proxy = StandIn.nextStarted(ProxyMobileIdentificationActivity::class.java)!!
        Robolectric.buildActivity(ProxyMobileIdentificationActivity::class.java, proxy).setup()
        val identify = StandIn.nextStarted(MobileIdentificationActivity::class.java)!!
        // The account's locale reaches this screen as the user_locale extra, here en-PH.
        assertEquals("en-PH", identify.getStringExtra("user_locale"))
        val screen = Robolectric.buildActivity(MobileIdentificationActivity::class.java, identify).setup().get()
        // The account's region decides the number's region; there is no picker.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.firstImage).visibility)
        // The number is 9 followed by the nano clock's last nine digits, padded with zeros, so
        // each run likely uses a new number that starts with 9 as PH requires. For example, a
        // clock ending in 12345 gives 9000012345.
        enterCode(screen, sendCode(screen, "9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')))

        // Success means ProxyMainActivity was started and an x-authorization token was stored.
        assertNotNull(StandIn.nextStarted(ProxyMainActivity::class.java))
        assertFalse(Preference.getString("x-authorization").isNullOrEmpty())
    }

    @Test
    fun pickedRegionDecidesWhichNumbersAreValid() {
        val screen = signUpScreen()
        val getCode = screen.findViewById<TextView>(R.id.actionText)
        // The default region (the server's, PH) takes numbers starting with 9.
        screen.findViewById<EditText>(R.id.nameInput).setText("0123456789")
        // 0123456789 starts with 0, so under PH the get-code text stays unclickable.
        assertFalse(getCode.isClickable)

        screen.findViewById<View>(R.id.secondImage).performClick()
        val picker = StandIn.popup<RegionPicker>(screen)!!
        StandIn.clickRow(picker.findViewById<RecyclerView>(R.id.rv), 2) // HK, ID, MY: Malaysia
        // Picking a row closes the picker, and under the new region the same number makes get-code
        // clickable.
        assertFalse(picker.isShow)
        assertTrue(getCode.isClickable)
        sendCode(screen, "0123456789")
        assertTrue(StandIn.idleUntil { getCode.text.toString() == screen.getString(R.string.resendMobileCode) })
    }

    @Test
    fun wrongCodeIsRefused() {
        val screen = signUpScreen()
        // 91 plus eight clock digits, padded with zeros, makes a ten-digit number that starts with
        // 9.
        val mobile = "91" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val code = sendCode(screen, mobile)
        // Chooses a six-digit code that surely differs from the real one: 654321 if the real code
        // happens to be 123456, otherwise 123456.
        enterCode(screen, if (code == "123456") "654321" else "123456")
        assertEquals(screen.getString(R.string.incorrectVerificationCode), dialogMessage())
        // After the refusal no screen was started.
        assertEquals(null, StandIn.nextStarted())
    }

    @Test
    fun memberVerifyingTheirOwnNumberIsSignedIn() {
        val mobile = StandIn.signUpNew()
        // signUpNew registers a member with this number. Clearing the preferences drops that
        // session, so the screen starts signed out for a number that already has an account.
        Preference.clearData()
        val screen = signUpScreen()
        enterCode(screen, sendCode(screen, mobile))
        assertTrue(StandIn.idleUntil { !Preference.getString("x-authorization").isNullOrEmpty() })
        // The member gets a token on this screen itself, and no further screen is started.
        assertEquals(null, StandIn.nextStarted())
    }
}
