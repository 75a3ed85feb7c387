/*
 * Signs up a new account, opens LinkAccountActivity through the /user/settings/third-party route
 * and waits for its adapter data. The tests tap row 0 (Google) or row 1 (Facebook) and read each
 * row's status text. For Google, SignInServices.googleIdToken supplies the answer. For Facebook,
 * the test delivers a login result to the screen itself. linked() asks the main service which
 * accounts the server holds as linked, which is what decides each outcome.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.standin.SignInServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowServiceManager

/** Linked accounts: a Google and a Facebook account linked to the signed-in account. */
@RunWith(RobolectricTestRunner::class)
class LinkAccountActivityTest {

    @Before
    fun freshProcess() {
        com.lorlezo.shared.Config.locale = ""
        // Cleared so no Google answer is left from an earlier test. Tests that need one set it
        // just before tapping.
        SignInServices.googleIdToken = null
        // No framework credential service on this device: Credential Manager asks the app's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    private fun openLinks(): LinkAccountActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/settings/third-party")
        val intent = StandIn.nextStarted()!!
        assertEquals(LinkAccountActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(LinkAccountActivity::class.java, intent).setup().get()
        // openLinks returns only once the adapter has rows, because status and clickRow need them.
        StandIn.idleUntil { screen.mAdapter.data.isNotEmpty() }
        return screen
    }

    private fun list(screen: LinkAccountActivity) = screen.findViewById<RecyclerView>(R.id.recyclerView)

    private fun status(screen: LinkAccountActivity, position: Int): String {
        val list = list(screen)
        // A RecyclerView lays out no children until it is measured and laid out. Without these
        // calls, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString()
    }

    /**
     * Reads the linked list straight from the server, independent of what the screen shows.
     */
    private fun linked(): List<String> = runBlocking { StandIn.mainService().sharedGetLinkedAccount().data!! }

    @Test
    fun linkGoogleThenFacebook() {
        val mobile = StandIn.signUpNew()
        val screen = openLinks()
        val link = screen.getString(R.string.settings_link_account_link_account)
        assertEquals(link, status(screen, 0))
        assertEquals(link, status(screen, 1))

        // Google: the device's Google account, offered by Credential Manager.
        SignInServices.googleIdToken = "google-$mobile"
        StandIn.clickRow(list(screen), 0, R.id.tv_status)
        assertTrue(StandIn.idleUntil { linked() == listOf("GOOGLE") })
        // The row's linkStatus flag updates after the server call, so the test waits for it before
        // reading the status text.
        StandIn.idleUntil { screen.mAdapter.data[0].linkStatus }
        assertEquals(screen.getString(R.string.settings_link_account_linked), status(screen, 0))
        // The success message is read from the toast_text view, looked up in the activity's own
        // views.
        assertEquals(screen.getString(R.string.success_bind_account), screen.findViewById<TextView>(R.id.toast_text)?.text?.toString())

        // Facebook: its login screen answers for the account.
        StandIn.clickRow(list(screen), 1, R.id.tv_status)
        val login = StandIn.nextStarted()!!
        assertEquals(FacebookActivity::class.java.name, login.component?.className)
        // The Facebook screen is never built; its result is delivered directly with an answer
        // carrying this member's token.
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, SignInServices.facebookAnswer(login, "facebook-$mobile"))
        assertTrue(StandIn.idleUntil { linked().toSet() == setOf("GOOGLE", "FACEBOOK") })
        StandIn.idleUntil { screen.mAdapter.data[1].linkStatus }
        assertEquals(screen.getString(R.string.settings_link_account_linked), status(screen, 1))
    }

    @Test
    fun googleAccountOfAnotherUserShowsTheWarning() {
        StandIn.signUpNew()
        val screen = openLinks()
        // The seeded snsonly account signs in with this Google account.
        SignInServices.googleIdToken = "google-snsonly"
        StandIn.clickRow(list(screen), 0, R.id.tv_status)
        StandIn.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.isNotEmpty() } == true }
        assertEquals(screen.getString(R.string.error_email_linked), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // After the warning, the Google row still reads link account, and the server holds no link
        // for this member.
        assertEquals(screen.getString(R.string.settings_link_account_link_account), status(screen, 0))
        assertTrue(linked().isEmpty())
    }

    @Test
    fun alreadyLinkedRowShowsLinkedAndTapsDoNothing() {
        val mobile = StandIn.signUpNew()
        // Binds Facebook through a service built from RentelixModule before the screen opens, so
        // row 1 loads as linked.
        val service = RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }
        runBlocking { service.bindFacebook(mapOf("access_token" to "facebook-$mobile")) }
        val screen = openLinks()
        assertEquals(screen.getString(R.string.settings_link_account_linked), status(screen, 1))
        StandIn.clickRow(list(screen), 1, R.id.tv_status)
        // Tapping a linked row starts no screen.
        assertNull(StandIn.nextStarted())
    }
}
