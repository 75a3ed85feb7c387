package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.router.RouteNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The forced update: the server refuses this version of the app, which then only offers the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateVersionActivityTest {

    @Before
    fun freshProcess() {
        com.lorlezo.shared.Config.locale = ""
    }

    @After
    fun everyVersionAgain() {
        StandIn.server.setting("min_app_version", "1.0")
    }

    /** The app (3.1.1) asks the server for the account while the server wants 3.2 at least. */
    private fun updateScreen(): UpdateVersionActivity {
        StandIn.signUpNew()
        StandIn.server.setting("min_app_version", "3.2")
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/my-account")
        Robolectric.buildActivity(MyAccountActivity::class.java, StandIn.nextStarted()!!).setup()
        val update = StandIn.nextStarted()!!
        assertEquals(UpdateVersionActivity::class.java.name, update.component?.className)
        return Robolectric.buildActivity(UpdateVersionActivity::class.java, update).setup().get()
    }

    @Test
    fun serverAsksForAnUpdate() {
        val screen = updateScreen()
        screen.findViewById<View>(R.id.btn_update).performClick()
        val store = StandIn.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.lorlezo.rentelix", store.dataString)
        // Back does not leave the screen.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
