/*
 * Signs up, stores a locale and a reauthorization token, opens My Account through its route, waits
 * for the username and taps logout. It then checks that the activity finishes, both tokens and the
 * stored locale are removed, and Config.locale is reset. It also checks that the account service
 * reports signed out and that the sign-up activity is the next one started.
 */
package com.lorlezo.shared.base

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.MyAccountActivity
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logging out: the session is cleared and the app goes back to its start, the sign-up landing. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Before
    fun freshProcess() {
        // Config.locale is process-wide, and the logout test sets it, so each test starts from the
        // same value.
        Config.locale = ""
    }

    @Test
    fun logOutFromMyAccountClearsTheSessionAndShowsTheLanding() {
        StandIn.signUpNew()
        // Both the in-memory locale and its stored copy are set, so that logout's clearing of each
        // can be seen.
        Config.locale = "en-PH"
        Preference.put("user_locale", "en-PH")
        Preference.put("x-reauthorization", "reauth-token")
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/user/my-account")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, StandIn.nextStarted()).setup().get()
        // Waiting for the username means the account screen has loaded its data before logout, so
        // the test covers a live session.
        assertTrue(StandIn.idleUntil { account.bind.tvUsername.text.isNotEmpty() })

        account.findViewById<View>(R.id.catalogueLogout).performClick()
        assertTrue(account.isFinishing)
        assertEquals(null, Preference.getString("x-authorization"))
        assertEquals(null, Preference.getString("x-reauthorization"))
        assertEquals(null, Preference.getString("user_locale"))
        assertEquals("", Config.locale)
        assertFalse(ServiceManager.getAccountService().isLogin())
        assertEquals(SignupActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }
}
