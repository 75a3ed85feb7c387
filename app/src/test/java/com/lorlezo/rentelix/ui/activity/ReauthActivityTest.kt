/*
 * Tests ReauthActivity, which confirms the signed-in user's mobile number and stores a re-auth
 * token that the app's API sends with sensitive changes. Setup signs up a user and opens
 * MyAccountActivity, so the region's number rule is in Config before the re-auth screen is built.
 * Tests then make a sensitive change through StandIn.mainService, enter a number on the screen and
 * check the result code, the dialog, and the x-reauthorization and last_reauth_timestamp
 * preferences. The server clock is moved to check the token's lifetime, and @After moves it back.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import java.time.Duration

/** Re-authentication by mobile number before a sensitive change, and the re-auth token on the next request. */
@RunWith(RobolectricTestRunner::class)
class ReauthActivityTest {

    /**
     * The signed-up user's number, which is the only one the screen should accept.
     */
    private lateinit var mobile: String
    private var clockMoved = Duration.ZERO

    @Before
    fun signedInUserOpenedTheirAccount() {
        Config.locale = ""
        // Cleared so that only the account page can set the rule; the last test depends on it
        // being set.
        Config.mobileRegex = ""
        mobile = StandIn.signUpNew()
        // The account page sets the number rule of the account's region, as the app does before any re-auth.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/user/my-account")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, StandIn.nextStarted()).setup().get()
        // A filled username shows the account page has loaded, and with it the region's rule.
        assertTrue(StandIn.idleUntil { account.bind.tvUsername.text.isNotEmpty() })
    }

    @After
    fun backToNow() {
        // Moving back by the negated duration returns the shared server clock to now for later
        // tests.
        StandIn.server.advanceClock(clockMoved.negated())
    }

    /** The re-auth screen as the router opens it (screens whose change was refused for want of it go there). */
    private fun reauthScreen(): ReauthActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/re-auth")
        return Robolectric.buildActivity(ReauthActivity::class.java, StandIn.nextStarted()).setup().get()
    }

    private fun verify(screen: ReauthActivity, number: String) {
        screen.findViewById<EditText>(R.id.et_mobile).setText(number)
        screen.findViewById<View>(R.id.btn_verify).performClick()
    }

    /** A sensitive change (the PayPal account) through the app's API, which sends the re-auth token; its error code (401011: re-auth needed) or 0. */
    private fun sensitiveChange(): Int = runBlocking {
        // Returns 0 on success; any failure becomes the code that ApiException.build reads from
        // it.
        try {
            // nanoTime makes the value differ on every call, so each call is a real change.
            StandIn.mainService().updateUserSensitiveInfo(mapOf("paypal_account" to "pay${System.nanoTime()}@example.com"))
            0
        } catch (e: Exception) {
            ApiException.build(e).code
        }
    }

    @Test
    fun reauthTokenCarriesTheNextSensitiveChangeForFiveMinutes() {
        // Before re-authenticating, the change is refused.
        assertEquals(401011, sensitiveChange())
        val screen = reauthScreen()
        verify(screen, mobile)
        assertTrue(StandIn.idleUntil { screen.isFinishing })
        // Asserts result code 200 from the finishing screen.
        assertEquals(200, shadowOf(screen).resultCode)
        assertFalse(Preference.getString("x-reauthorization").isNullOrEmpty())
        // The stored timestamp is less than 60 000 ms old, so it was written by this verification.
        assertTrue(System.currentTimeMillis() - Preference.getLong("last_reauth_timestamp") < 60_000)

        // With the token the change goes through, but 6 minutes later the server refuses it again.
        assertEquals(0, sensitiveChange())
        clockMoved = Duration.ofMinutes(6)
        StandIn.server.advanceClock(clockMoved)
        assertEquals(401011, sensitiveChange())
    }

    @Test
    fun anotherNumberIsRefusedAndNothingKept() {
        val screen = reauthScreen()
        // "9" plus nine digits taken from nanoTime, padded with zeros, so it has the rule's shape
        // but is not the user's number.
        verify(screen, "9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0'))
        // Message of the latest dialog if it is showing, otherwise null, so a dismissed dialog
        // does not count.
        val message = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() } }
        assertTrue(StandIn.idleUntil { !message().isNullOrEmpty() })
        assertEquals(screen.getString(R.string.error_field_reauth), message())
        assertFalse(screen.isFinishing)
        // A refused number stores no token at all.
        assertEquals(null, Preference.getString("x-reauthorization"))
    }

    @Test
    fun numberOutsideTheRegionRuleIsNotSent() {
        val screen = reauthScreen()
        val verifyButton = screen.findViewById<View>(R.id.btn_verify)
        screen.findViewById<EditText>(R.id.et_mobile).setText("0123456789")
        // A number that breaks the region rule leaves the button not clickable, and tapping it
        // shows the error line and sends nothing.
        assertFalse(verifyButton.isClickable)
        verifyButton.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_errorMsg).visibility)
        StandIn.idleFor(200)
        assertFalse(screen.isFinishing)
        screen.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        // A valid number makes the button clickable again and hides the error.
        assertTrue(verifyButton.isClickable)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_errorMsg).visibility)
    }
}
