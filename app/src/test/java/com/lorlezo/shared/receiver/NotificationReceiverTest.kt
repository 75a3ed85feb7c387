/*
 * Feeds a RemoteMessage to PushMessagingService and takes the last posted notification. It checks
 * that the notification's content intent is a broadcast to NotificationReceiver, delivers that
 * intent by hand and returns the activity intent that followed. The tests cover the title shown,
 * the screen opened for each link value, the extras each screen gets, the new-task flag, the
 * MainActivity fallback for an unknown link, and the sign-up screen when nobody is signed in.
 */
package com.lorlezo.shared.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.PushMessagingService
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.rentelix.ui.activity.VoteResultActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.CheckInActivity
import com.lorlezo.shared.ui.activity.LuckyDrawActivity
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push shown by PushMessagingService and tapped: NotificationReceiver opens the screen its link names. */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    /**
     * Read through ApplicationProvider on each use, so it always gives the current test's
     * application.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() {
        Config.locale = ""
    }

    /** Receives a push with this data, then taps its notification; returns the screen that opened. */
    private fun tapPush(data: Map<String, String>): Intent {
        // Each push has a random id, and the shown ones come in no order: only this one shows.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        // setupService creates the service through its lifecycle before onMessageReceived is
        // called on it.
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // savedIntent is the intent wrapped inside the notification's PendingIntent.
        val broadcast = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationReceiver::class.java.name, broadcast.component?.className)
        // Calling onReceive directly does what the system would do on a tap, without a broadcast
        // queue to run.
        NotificationReceiver().onReceive(context, broadcast)
        return StandIn.nextStarted()!!
    }

    private fun tapLink(link: String, content: String = "") = tapPush(mapOf("link" to link, "content_identifier" to content))

    @Test
    fun tappedPushOpensTheLinkedMessage() {
        StandIn.signUpNew()
        // The id is taken from the account's own message list, so the push names a message that
        // exists on the server.
        val id = runBlocking { StandIn.mainService().getMyMessages(mapOf("page" to 1)).data!!.first().id }
        val opened = tapPush(mapOf("title" to "New message", "body" to "Open to read it", "category" to "NOTICE",
            "unique_id" to "push-1", "sending_date" to "2026-01-01", "link" to "MY_MESSAGE_DETAIL", "content_identifier" to id))

        // A fresh shadow of the last notification, to read the title it was built with.
        val shown = shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last())
        assertEquals("New message", shown.contentTitle)
        assertEquals(MyMessageContentActivity::class.java.name, opened.component?.className)
        assertEquals(id, opened.getStringExtra("content_identifier"))
        // The receiver starts the screen from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun linksMapToTheirScreens() {
        StandIn.signIn()
        // For QUICKPOLL_COMMENT the content identifier is passed on under the quickpollid extra.
        val vote = tapLink("QUICKPOLL_COMMENT", "q42")
        assertEquals(VoteResultActivity::class.java.name, vote.component?.className)
        assertEquals("q42", vote.getStringExtra("quickpollid"))
        assertEquals(LuckyDrawActivity::class.java.name, tapLink("LUCK_DRAW").component?.className)
        assertEquals(CheckInActivity::class.java.name, tapLink("CHECK_IN").component?.className)

        // Some links open MainActivity on a given tab: primary 3 and secondary 1 here, and primary
        // 2 for SURVEY_LIST. The default of -1 shows up only if the extra is missing.
        val exchanges = tapLink("POINT_EXCHANGE_HISTORY")
        assertEquals(MainActivity::class.java.name, exchanges.component?.className)
        assertEquals(3, exchanges.getIntExtra("primary_fragment", -1))
        assertEquals(1, exchanges.getIntExtra("secondary_fragment", -1))
        assertEquals(2, tapLink("SURVEY_LIST").getIntExtra("primary_fragment", -1))
        // An unknown link still opens MainActivity, but with no tab extra.
        val unknown = tapLink("SOMETHING_NEW")
        assertEquals(MainActivity::class.java.name, unknown.component?.className)
        assertFalse(unknown.hasExtra("primary_fragment"))
    }

    @Test
    fun tapWhileSignedOutLeadsToSignIn() {
        // Nobody has signed in, so a tap on CHECK_IN ends at SignupActivity.
        assertEquals(SignupActivity::class.java.name, tapLink("CHECK_IN").component?.className)
    }
}
