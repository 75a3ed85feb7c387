/*
 * Exercises the settings screen for an account StandIn signs up, reaching it the way a user does:
 * through the my-account route and its settings row. A password change goes from the settings row
 * through ReauthActivity to UpdatePasswordPopup, and the result is checked by logging in through
 * the service with the new and the old password. The personalised-ads switch is compared with the
 * server's ad target status and with the stored adIdUpdatedAt time. The last test checks the
 * version shown and the activity each row starts.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.rentelix.ui.activity.LinkAccountActivity
import com.lorlezo.rentelix.ui.activity.PolicyActivity
import com.lorlezo.rentelix.ui.activity.ReauthActivity
import com.lorlezo.rentelix.ui.activity.TermsofUseActivity
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.dialog.UpdatePasswordPopup
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.SecurityEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings: the password, personalised ads, the app's version and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun freshProcess() {
        com.lorlezo.shared.Config.locale = ""
    }

    /** Settings as the account page opens them (its settings row); the account page knows the user's region. */
    private fun openSettings(): SettingActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/my-account")
        val account = Robolectric.buildActivity(com.lorlezo.rentelix.ui.activity.MyAccountActivity::class.java, StandIn.nextStarted()!!).setup().get()
        // The username filling in is taken as the sign that the account page has loaded before its
        // settings row is clicked.
        StandIn.idleUntil { account.bind.tvUsername.text.isNotEmpty() }
        account.findViewById<View>(R.id.catalogue_setting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, StandIn.nextStarted()!!).setup().get()
        StandIn.idleFor(10)
        return settings
    }

    /**
     * Null when the ad target response carries no data.
     */
    private fun adStatus(): String? = runBlocking { StandIn.mainService().getAdTarget().data?.status }

    private fun signInByMobile(mobile: String, password: String): Boolean = runBlocking {
        // Builds its own service from RentelixModule for a login outside the app's session.
        val service = RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }
        // A login that throws counts as false, and so does a response without an
        // authorization_token.
        runCatching {
            service.loginByMobile(mapOf("area_code" to "+63", "mobile" to mobile, "plaintext_password" to password,
                "stay_signed_in" to true, "client_identifier" to "test-device")).data?.authorization_token != null
        }.getOrDefault(false)
    }

    private fun passwordPopupAfterReauth(settings: SettingActivity, mobile: String): UpdatePasswordPopup {
        // The row must first start ReauthActivity; passReauth completes it with the account's
        // mobile, and only then is the popup expected, with !! failing the test if it never
        // appears.
        settings.findViewById<View>(R.id.catalogue_update_password).performClick()
        val request = StandIn.nextStarted()!!
        assertEquals(ReauthActivity::class.java.name, request.component?.className)
        StandIn.passReauth(settings, request, mobile)
        return StandIn.popup<UpdatePasswordPopup>(settings)!!
    }

    private fun type(popup: UpdatePasswordPopup, password: String, confirm: String) {
        popup.findViewById<SecurityEditText>(R.id.set_password).setText(password)
        popup.findViewById<SecurityEditText>(R.id.set_confirm_password).setText(confirm)
    }

    @Test
    fun changePasswordAfterReauth() {
        val mobile = StandIn.signUpNew()
        val settings = openSettings()
        val popup = passwordPopupAfterReauth(settings, mobile)
        type(popup, "NewPassw0rd", "NewPassw0rd")
        popup.findViewById<View>(R.id.btn_update).performClick()
        // The popup closing is the signal that the update request has finished.
        StandIn.idleUntil { StandIn.popup<UpdatePasswordPopup>(settings) == null }
        assertNull(StandIn.popup<UpdatePasswordPopup>(settings))
        assertEquals(settings.getString(R.string.settings_update_password_complete),
            settings.findViewById<TextView>(R.id.toast_text)?.text?.toString())
        // The new password must work and the sign-up password Passw0rd1 must no longer work.
        assertTrue(signInByMobile(mobile, "NewPassw0rd"))
        assertFalse(signInByMobile(mobile, "Passw0rd1"))
    }

    @Test
    fun passwordNeedsEveryRuleAndTheSameConfirmation() {
        val mobile = StandIn.signUpNew()
        val settings = openSettings()
        val popup = passwordPopupAfterReauth(settings, mobile)
        val update = popup.findViewById<View>(R.id.btn_update)
        // Lacks only an upper-case letter, so update stays disabled.
        type(popup, "newpassw0rd", "newpassw0rd")
        assertFalse(update.isEnabled)
        // The unmet rule (an upper-case letter) is shown as unmet; the met ones as met.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tv_condition_uc).visibility)
        // Every rule is met, but the confirmation differs in the case of its last letter.
        type(popup, "NewPassw0rd", "NewPassw0rD")
        assertFalse(update.isEnabled)
        type(popup, "NewPassw0rd", "NewPassw0rd")
        // Update is enabled only when both the rules and the confirmation match.
        assertTrue(update.isEnabled)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tv_correct_hint).visibility)
    }

    @Test
    fun personalisedAdsFollowTheSwitch() {
        StandIn.signUpNew()
        // The server is set to ACTIVE and a known nonzero time is stored first, so any write to
        // adIdUpdatedAt can be seen.
        runBlocking { StandIn.mainService().updateAdTarget(mapOf("status" to "ACTIVE")) }
        Preference.put("adIdUpdatedAt", 1234L)
        val settings = openSettings()
        val switch = settings.findViewById<SwitchCompat>(R.id.switchBtn)
        StandIn.idleUntil { switch.isChecked }
        assertTrue(switch.isChecked)

        switch.performClick()
        // idleUntil returns whether the condition came true, so asserting it fails the test if the
        // server never reaches INACTIVE.
        assertTrue(StandIn.idleUntil { adStatus() == "INACTIVE" })
        // The app's answer comes after the server's change: the loading dialog goes with it.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        // Showing the server's choice sent no update (an update to ACTIVE resets the ad id's time);
        // turning it off keeps the time.
        assertEquals(1234L, Preference.getLong("adIdUpdatedAt"))
        switch.performClick()
        assertTrue(StandIn.idleUntil { adStatus() == "ACTIVE" })
        // Switching back on sets the server to ACTIVE and resets the stored time to 0.
        assertTrue(StandIn.idleUntil { Preference.getLong("adIdUpdatedAt") == 0L })
    }

    @Test
    fun showsTheVersionAndOpensItsPages() {
        StandIn.signUpNew()
        val settings = openSettings()
        // The version row's remark must read 3.1.1.
        assertEquals("3.1.1", settings.findViewById<View>(R.id.catalogue_version).findViewById<TextView>(R.id.tv_remark).text.toString())
        val pages = mapOf(
            R.id.tv_termsofuse to TermsofUseActivity::class.java,
            R.id.tv_privacy_policy to PolicyActivity::class.java,
            R.id.catalogue_link to LinkAccountActivity::class.java,
            R.id.catalogue_notification to com.lorlezo.rentelix.ui.activity.NotificationSettingActivity::class.java,
            R.id.catalogue_delete_account to DeleteAccountActivity::class.java
        )
        // nextStarted is read after each click, so an activity started by one row is never
        // credited to the next.
        for ((view, screen) in pages) {
            settings.findViewById<View>(view).performClick()
            assertEquals(screen.name, StandIn.nextStarted()?.component?.className)
        }
    }
}
