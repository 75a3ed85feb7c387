/*
 * Checks that an account not signed in for over a year is sent to ReactivateActivity on login, and
 * is reactivated only with its birthday. dormantAccountLogsIn signs the account up, logs it in
 * once through the service, clears stored preferences and moves the server clock 400 days ahead,
 * then walks the signed-out app from the proxy route through the sign-up and login screens. The
 * shared flag dormant tells the @After step to move the clock back. pickBirthday submits the
 * picker's default date, and dialog waits for the result dialog.
 */
package com.lorlezo.shared.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.rentelix.ui.activity.LoginActivity
import com.lorlezo.rentelix.ui.activity.ProxyMainActivity
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.SecurityEditText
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** A dormant account signs in, then is reactivated with its birthday. */
@RunWith(RobolectricTestRunner::class)
class ReactivateActivityTest {

    /**
     * Birthdays are built from the current year, so the picker's default date of 1 January thirty
     * years back either matches the account or misses it.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    private var dormant = false

    @Before
    fun freshProcess() {
        Config.locale = ""
    }

    @After
    fun backToToday() {
        // Moves the clock back only when the test moved it forward; a test that fails after the
        // jump still has dormant set, so the clock is restored.
        if (dormant) StandIn.server.advanceClock(Duration.ofDays(-400))
    }

    /**
     * A new account born on [birthday] that signed in once and then not for over a year; the
     * app, started signed out, logs in with it. Returns the reactivation screen it was sent to.
     */
    private fun dormantAccountLogsIn(birthday: String): ReactivateActivity {
        val mobile = StandIn.signUpNew(birthday = birthday)
        runBlocking {
            // One login through the service gives the account a sign-in before the clock jump; the
            // login through the UI comes after it.
            RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }.loginByMobile(mapOf(
                "area_code" to "+63", "mobile" to mobile, "plaintext_password" to "Passw0rd1", "stay_signed_in" to true, "client_identifier" to "test-device"))
        }
        // Clearing preferences makes the app start signed out, whatever the service login left in
        // them.
        Preference.clearData()
        StandIn.server.advanceClock(Duration.ofDays(400))
        dormant = true

        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/home/proxy")
        val landing = Robolectric.buildActivity(SignupActivity::class.java, StandIn.nextStarted()).setup().get()
        landing.findViewById<View>(R.id.tv_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, StandIn.nextStarted()).setup().get()
        // The region flag has to load, and this is asserted, before the mobile number and password
        // are typed.
        assertTrue(StandIn.idleUntil { login.findViewById<ImageView>(R.id.iv_region_flag).drawable != null })
        login.findViewById<EditText>(R.id.et_identity).setText(mobile)
        login.findViewById<SecurityEditText>(R.id.edit_password).getView().setText("Passw0rd1")
        StandIn.idleFor(50)
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login must route to reactivation without storing an x-authorization token yet.
        val next = StandIn.nextStarted()!!
        assertEquals(ReactivateActivity::class.java.name, next.component?.className)
        assertEquals(null, Preference.getString("x-authorization"))
        return Robolectric.buildActivity(ReactivateActivity::class.java, next).setup().get()
    }

    /** Opens the birthday picker and submits the date it opens on: 1 January, thirty years ago. */
    private fun pickBirthday(screen: ReactivateActivity) {
        screen.findViewById<View>(R.id.date).performClick()
        // Takes the dialog's content root and clicks the last child of its first group as the
        // submit control; a change in the dialog's view order breaks this.
        val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
    }

    private fun dialog(): AlertDialog? {
        // Only a showing alert with a non-empty message counts, so a dismissed dialog or one
        // without a message is never returned.
        val showing = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).message?.isNotEmpty() == true } }
        StandIn.idleUntil { showing() != null }
        return showing()
    }

    @Test
    fun rightBirthdayReactivatesAndSignsIn() {
        val screen = dormantAccountLogsIn("${year - 30}-01-01")
        // The reactivate button stays disabled until a date has been picked.
        assertFalse(screen.findViewById<View>(R.id.btn_reactivate).isEnabled)
        pickBirthday(screen)
        assertEquals("${year - 30}", screen.findViewById<android.widget.TextView>(R.id.tv_birth_year).text.toString())
        screen.findViewById<View>(R.id.btn_reactivate).performClick()

        val done = dialog()!!
        assertEquals(screen.getString(R.string.dormant_activation_complete), shadowOf(done).message.toString())
        // No token is stored yet; the positive button of the completion dialog is what signs the
        // user in and opens ProxyMainActivity.
        assertEquals(null, Preference.getString("x-authorization"))
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.idleFor(50)
        assertFalse(Preference.getString("x-authorization").isNullOrEmpty())
        assertEquals(ProxyMainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun wrongBirthdayIsRefused() {
        // Born 15 June, 31 years back, so the picker's default date differs in both year and day.
        val screen = dormantAccountLogsIn("${year - 31}-06-15")
        pickBirthday(screen)
        screen.findViewById<View>(R.id.btn_reactivate).performClick()
        assertEquals(screen.getString(R.string.error_field_dormant_activation_failed), shadowOf(dialog()).message.toString())
        // A refused birthday leaves the user signed out.
        assertEquals(null, Preference.getString("x-authorization"))
    }
}
