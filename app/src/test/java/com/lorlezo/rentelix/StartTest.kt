/*
 * Follows the launch path from SplashActivity. splashThen builds the splash screen, lets 3000 ms
 * of looper time pass, and returns the activity it started. A signed-out start must lead to
 * SignupActivity. A signed-in start must lead to ProxyMainActivity, which starts MainActivity with
 * a five-item bottom navigation.
 */
package com.lorlezo.rentelix

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorlezo.rentelix.ui.activity.ProxyMainActivity
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.rentelix.ui.activity.SplashActivity
import com.lorlezo.shared.Config
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: the launcher hands a new user to sign-up and a signed-in user to the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun freshProcess() {
        // Set before every test, so a locale left by another test does not carry over.
        Config.locale = ""
    }

    private fun splashThen(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        StandIn.idleFor(3000)
        // The !! fails the test when the splash starts nothing within idleUntil's ten seconds.
        return StandIn.nextStarted()!!
    }

    @Test
    fun newUserGetsTheSignupLanding() {
        assertEquals(SignupActivity::class.java.name, splashThen().component?.className)
    }

    @Test
    fun signedInUserGetsHomeWithFiveTabs() {
        StandIn.signIn()
        val proxy = splashThen()
        assertEquals(ProxyMainActivity::class.java.name, proxy.component?.className)
        // ProxyMainActivity is built from the exact intent the splash sent, so the splash's extras
        // reach it.
        Robolectric.buildActivity(ProxyMainActivity::class.java, proxy).setup()
        val home = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.navi).menu.size())
    }
}
