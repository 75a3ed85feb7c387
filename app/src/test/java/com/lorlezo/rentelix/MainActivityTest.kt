/*
 * Drives MainActivity under Robolectric against the server that StandIn runs. Each test signs in
 * or signs up, builds a "/home" intent through the router with homeIntent, and opens it with
 * openHome. It then moves the main looper with StandIn's idle helpers before checking pages,
 * popups, views and Preference values. Every controller that openHome opens is kept in opened, and
 * closeHome destroys it after the test. Tests about alerts, notifications, policy, push token or
 * ad id sign up a new account first.
 */
package com.lorlezo.rentelix

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.dialog.HomeAlert
import com.lorlezo.shared.ui.dialog.PolicyUpdatePopup
import com.lorlezo.shared.ui.fragment.EventFragment
import com.lorlezo.shared.ui.fragment.RecordFragment
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home screen: its tabs and links, point balance, polled alert and badge, policy popup, push token, ad id and review. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Holds every home screen opened through openHome, so that closeHome can tear each one down.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun freshProcess() {
        // Set before every test, so a locale left by another test does not carry over.
        Config.locale = ""
        // The counter lives in a companion object;
        // pushTokenRegisteredOnceThenNotificationPermissionAsked expects exactly 1 request,
        // counted from here.
        PushTokenStandIn.requests = 0
    }

    /** Ends the home screens opened, so that their polls and event receivers stop with the test. */
    @After
    fun closeHome() {
        // setup() leaves an activity resumed, so it is paused and stopped before it is destroyed;
        // activities that are already destroyed are skipped.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** The intent that a "/home" link with these extras starts, through the router. */
    private fun homeIntent(primary: Int = -1, secondary: Int = -1, link: String? = null): Intent {
        // -1 and null mean "leave out", so a link can carry a tab without a sub-page, or only a
        // link type.
        val extras = Bundle().apply {
            if (primary != -1) putInt("primary_fragment", primary)
            if (secondary != -1) putInt("secondary_fragment", secondary)
            link?.let { putString("link", it) }
        }
        // The router starts the matching activity with these extras, and nextStarted picks that
        // intent up from the shadow application; the !! fails the test if nothing starts within
        // ten seconds.
        UriRequest(context, "/home").putField("com.sankuai.waimai.router.activity.intent_extra", extras).start()
        return StandIn.nextStarted()!!
    }

    /**
     * Runs 100 ms of the main looper after setup, so work the activity posts while starting has
     * run before the test looks.
     */
    private fun openHome(intent: Intent = homeIntent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it; StandIn.idleFor(100) }

    /** Lets the requests in flight be answered: half a second of the main looper and the server. */
    private fun settle() = repeat(25) { StandIn.idleFor(0); Thread.sleep(20) }

    /**
     * Reads the home ViewPager, and the inner view pagers of the first RecordFragment and
     * EventFragment found anywhere in the fragment tree.
     */
    private fun MainActivity.page() = bind.vp.currentItem
    private fun MainActivity.recordPage() = StandIn.fragment<RecordFragment>(this).bind.viewPager.currentItem
    private fun MainActivity.eventPage() = StandIn.fragment<EventFragment>(this).bind.viewPager.currentItem

    /**
     * Tests that expect a POST_NOTIFICATIONS request call this before opening home.
     */
    private fun disableNotifications() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

    // ---- tabs and links

    @Test
    fun linkOpensTabAndSubPageOnColdAndWarmStart() {
        StandIn.signIn()
        // Primary 3 selects the nav item R.id.activity, and secondary 2 selects the third
        // RecordFragment page.
        val home = openHome(homeIntent(primary = 3, secondary = 2))
        val main = home.get()
        assertEquals(3, main.page())
        assertEquals(R.id.activity, main.bind.navi.selectedItemId)
        assertEquals(2, main.recordPage())

        // A bottom-nav click changes the page directly; the quickpoll item is page 1.
        main.findViewById<View>(R.id.quickpoll).performClick()
        assertEquals(1, main.page())

        // A warm start: newIntent goes to the running activity, and secondary now applies to
        // EventFragment because primary is 0.
        home.newIntent(homeIntent(primary = 0, secondary = 2))
        StandIn.idleFor(100)
        assertEquals(0, main.page())
        assertEquals(2, main.eventPage())
    }

    @Test
    fun linkTypeAndOutOfRangeIndexesPickTheirPages() {
        StandIn.signIn()
        // The link carries a type and no indexes; POINT_EXCHANGE_HISTORY selects page 3 and record
        // sub-page 1.
        val home = openHome(homeIntent(link = "POINT_EXCHANGE_HISTORY"))
        val main = home.get()
        assertEquals(3, main.page())
        assertEquals(1, main.recordPage())

        // Indexes wrap: page 6 is page 1, event sub-page 4 is sub-page 1.
        home.newIntent(homeIntent(primary = 6))
        // Each newIntent is followed by 100 ms of idling, so work the activity posts for the
        // intent has run before the assertions.
        StandIn.idleFor(100)
        assertEquals(1, main.page())
        assertEquals(R.id.quickpoll, main.bind.navi.selectedItemId)
        home.newIntent(homeIntent(primary = 0, secondary = 4))
        StandIn.idleFor(100)
        assertEquals(1, main.eventPage())
    }

    // ---- point balance

    @Test
    fun pointBalanceOpensPointHistory() {
        StandIn.signIn()
        // The user info arrives untyped, so it is cast to a map and its points number is read.
        val points = runBlocking { ((StandIn.mainService().getUserInfo().data as Map<*, *>)["points"] as Number).toInt() }
        // The expected text groups thousands the US way: 12345 becomes "12,345". The check below
        // needs at least 1000 points, so a separator is actually tested.
        val shown = String.format(java.util.Locale.US, "%,d", points)
        assertTrue(points >= 1000)
        val home = openHome()
        val main = home.get()
        StandIn.idleUntil { main.bind.tvPoint.text.toString() == shown }
        assertEquals(shown, main.bind.tvPoint.text.toString())

        // The click does not change the page itself: it starts MainActivity again. Feeding that
        // intent back through newIntent checks the link it carries, which is tab 3 and record
        // sub-page 0.
        main.bind.tvPoint.performClick()
        val link = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, link.component?.className)
        home.newIntent(link)
        StandIn.idleFor(100)
        assertEquals(3, main.page())
        assertEquals(0, main.recordPage())
    }

    // ---- home alert

    @Test
    fun closedHomeAlertStaysClosed() {
        StandIn.signUpNew()
        val main = openHome().get()
        StandIn.idleUntil { StandIn.popup<HomeAlert>(main) != null }
        val alert = StandIn.popup<HomeAlert>(main)!!
        // Only a new account gets this welcome alert, which is why the test uses signUpNew.
        assertTrue(alert.findViewById<TextView>(R.id.tv_content).text.startsWith("Welcome"))

        alert.findViewById<View>(R.id.iv_close).performClick()
        // A minute of looper time lets the alert poll run again, and settle lets its answer
        // arrive; the closed alert must stay hidden.
        StandIn.idleFor(60_000)
        settle()
        assertNull(StandIn.popup<HomeAlert>(main))

        // A second home screen must not show the alert either, so the close is remembered beyond
        // the first activity.
        val again = openHome().get()
        settle()
        assertNull(StandIn.popup<HomeAlert>(again))
    }

    @Test
    fun homeAlertOpensItsMessage() {
        StandIn.signUpNew()
        // single() also asserts that the new account has exactly one home alert; the OK button
        // must pass on its my_message_id.
        val messageId = runBlocking { StandIn.mainService().getHomeAlert(1, 10).data!!.single().my_message_id }
        val main = openHome().get()
        StandIn.idleUntil { StandIn.popup<HomeAlert>(main) != null }

        StandIn.popup<HomeAlert>(main)!!.findViewById<View>(R.id.btn_ok).performClick()
        val opened = StandIn.nextStarted()!!
        assertEquals(MyMessageContentActivity::class.java.name, opened.component?.className)
        // The message id is passed under content_identifier, and the alert is gone once the
        // request settles.
        assertEquals(messageId, opened.getStringExtra("content_identifier"))
        settle()
        assertNull(StandIn.popup<HomeAlert>(main))
    }

    // ---- unread badge

    @Test
    fun unreadBadgeFollowsThePolls() {
        StandIn.signUpNew()
        val main = openHome().get()
        val badge = main.bind.tvUnreadCount
        StandIn.idleUntil { badge.visibility == View.VISIBLE }
        // A new account starts with two unread home notifications.
        assertEquals("2", badge.text.toString())

        runBlocking {
            val api = StandIn.mainService()
            // The notification is read through the API, not the screen, so only the next poll can
            // bring the change to the badge.
            api.readHomeNotification(api.getHomeNotification(1, 20).data!!.first().id)
        }
        // The clock moves a minute so that polling runs again; idleUntil then waits for its
        // answer.
        StandIn.idleFor(60_000)
        StandIn.idleUntil { badge.text.toString() == "1" }
        assertEquals("1", badge.text.toString())

        // "all" as the id reads every notification. At zero, the badge is hidden with GONE rather
        // than showing 0.
        runBlocking { StandIn.mainService().readHomeNotification("all") }
        StandIn.idleFor(60_000)
        StandIn.idleUntil { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }

    // ---- updated privacy policy

    /** A user who agreed to an older policy and was already asked about notifications. */
    private fun userOfOlderPolicy() {
        StandIn.signUpNew()
        // Agreeing to version "0" leaves the account on an older policy, so the home screen offers
        // the update popup.
        runBlocking { StandIn.mainService().agreeNewPolicy(mapOf("version" to "0")) }
        // While this is false, policyPopupWaitsUntilNotificationsWereAsked shows that the popup is
        // held back.
        Preference.put("requested_notification_permission", true)
    }

    @Test
    fun agreeToUpdatedPolicy() {
        userOfOlderPolicy()
        val main = openHome().get()
        StandIn.idleUntil { StandIn.popup<PolicyUpdatePopup>(main) != null }

        StandIn.popup<PolicyUpdatePopup>(main)!!.findViewById<View>(R.id.tv_agree).performClick()
        settle()
        assertNull(StandIn.popup<PolicyUpdatePopup>(main))
        val again = openHome().get()
        // The test waits for the balance, so the start-up requests have been answered before it
        // checks that no popup appears.
        StandIn.idleUntil { again.bind.tvPoint.text.isNotEmpty() }
        assertNull(StandIn.popup<PolicyUpdatePopup>(again))
    }

    @Test
    fun disagreeToUpdatedPolicyLogsOut() {
        userOfOlderPolicy()
        val main = openHome().get()
        StandIn.idleUntil { StandIn.popup<PolicyUpdatePopup>(main) != null }

        StandIn.popup<PolicyUpdatePopup>(main)!!.findViewById<View>(R.id.tv_disagree).performClick()
        // Disagreeing signs out at once, with no idling first. The token is removed, home
        // finishes, and SignupActivity is started.
        assertNull(Preference.getString("x-authorization"))
        assertTrue(main.isFinishing)
        assertEquals(SignupActivity::class.java.name, StandIn.nextStarted()?.component?.className)
    }

    @Test
    fun policyPopupWaitsUntilNotificationsWereAsked() {
        userOfOlderPolicy()
        Preference.put("requested_notification_permission", false)
        val main = openHome().get()
        // Without this wait, a missing popup could just mean the answers had not arrived yet.
        StandIn.idleUntil { main.bind.tvPoint.text.isNotEmpty() }
        assertNull(StandIn.popup<PolicyUpdatePopup>(main))
    }

    // ---- push token, notification permission, advertising id

    @Test
    fun pushTokenRegisteredOnceThenNotificationPermissionAsked() {
        StandIn.signUpNew()
        disableNotifications()
        val main = openHome().get()
        // The FCM token is saved under push_token.
        StandIn.idleUntil { Preference.getString("push_token") == PushTokenStandIn.TOKEN }
        assertEquals(PushTokenStandIn.TOKEN, Preference.getString("push_token"))
        StandIn.idleUntil { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission!!
        // Only POST_NOTIFICATIONS is requested, and only after the token is saved.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())

        // Even a denial marks the question as asked.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(Preference.getBoolean("requested_notification_permission"))
        openHome()
        settle()
        // The second home screen, with push_token already saved, does not ask FCM again, so
        // requests stays at 1.
        assertEquals(1, PushTokenStandIn.requests)
    }

    @Test
    fun adIdLinkedOnceForActiveAdResearchRespondent() {
        StandIn.signUpNew()
        // With push_token already set, the push-token step is passed over here.
        Preference.put("push_token", "registered")
        // This marks the account as an ACTIVE ad-research respondent; the next test leaves that
        // step out and expects no ad id to be sent.
        runBlocking { StandIn.mainService().updateAdTarget(mapOf("status" to "ACTIVE")) }
        openHome()
        // adIdUpdatedAt holds the time of the last link and reads 0 until then.
        StandIn.idleUntil { Preference.getLong("adIdUpdatedAt") > 0 }
        val linkedAt = Preference.getLong("adIdUpdatedAt")
        assertTrue(linkedAt > 0)

        // The 5 ms pause means a second link would store a later time, which the equality check
        // would catch.
        Thread.sleep(5)
        openHome()
        settle()
        assertEquals(linkedAt, Preference.getLong("adIdUpdatedAt"))
    }

    @Test
    fun inactiveRespondentSendsNoAdIdAndIsAskedAboutNotifications() {
        StandIn.signUpNew()
        Preference.put("push_token", "registered")
        disableNotifications()
        val main = openHome().get()
        StandIn.idleUntil { shadowOf(main).lastRequestedPermission != null }
        assertNotNull(shadowOf(main).lastRequestedPermission)
        // The ad id was never sent, since adIdUpdatedAt is still 0, yet the permission request
        // still comes.
        assertEquals(0L, Preference.getLong("adIdUpdatedAt"))
    }

    // ---- in-app review

    @Test
    fun reviewAskedWhenLinkSaysSoAtMostEvery180DaysAndThreeTimes() {
        StandIn.signIn()
        // Primary 7 asks for a review. ReviewManagerStandIn's flow completes at once, so the count
        // is already 1 after setup.
        val home = openHome(homeIntent(primary = 7))
        assertEquals(1, Preference.getInt("app_review_count"))

        // Primary 3 with secondary 4 also asks for a review. Within 180 days of the last one, the
        // count stays at 1.
        home.newIntent(homeIntent(primary = 3, secondary = 4))
        StandIn.idleFor(100)
        assertEquals(1, Preference.getInt("app_review_count"))

        // 181L keeps the math in Long: 181 × 86,400,000 = 15,638,400,000 ms, which would overflow
        // an Int.
        Preference.put("app_review_date", System.currentTimeMillis() - 181L * 24 * 60 * 60 * 1000)
        home.newIntent(homeIntent(primary = 3, secondary = 4))
        StandIn.idleFor(100)
        assertEquals(2, Preference.getInt("app_review_count"))

        Preference.put("app_review_count", 3)
        // Three reviews are the limit. Even with a date of 0, long past, the count stays at 3.
        Preference.put("app_review_date", 0L)
        home.newIntent(homeIntent(primary = 7))
        StandIn.idleFor(100)
        assertEquals(3, Preference.getInt("app_review_count"))
    }
}
