/*
 * Drives the exchange-confirmation screen the way a user reaches it: an item page is opened for an
 * item id, its next button is pressed, and the confirmation is built from the intent that click
 * started. Each test first signs up a fresh account and earns points through StandIn, so the
 * amounts shown come from that account's server state. Placing the order goes through a
 * ReauthPopup. The tests check that a correct mobile starts the completion screen, that a wrong
 * one shows an error dialog and starts nothing, and that pressing OK again afterwards shows a
 * NoticePopup instead of starting another activity.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.ExchangeActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.dialog.NoticePopup
import com.lorlezo.shared.ui.dialog.ReauthPopup
import com.lorlezo.shared.util.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Confirming an exchange order: re-authentication, placing it, and its completion. */
@RunWith(RobolectricTestRunner::class)
class ExchangeConfirmActivityTest {

    @Before
    fun freshProcess() {
        // Config is shared by the whole test process, so its locale is reset before every test
        // rather than carried over from the one that ran before.
        Config.locale = ""
    }

    /** The confirmation that the item page opens for [itemId] with the quantity it starts at. */
    private fun confirmFor(itemId: String): ExchangeConfirmActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExchangeActivity::class.java)
            .putExtra("content_identifier", itemId)
        val item = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        // Waits for the next button to become enabled, so the click lands on a page that has
        // finished loading.
        StandIn.idleUntil { item.findViewById<View>(R.id.tv_next).isEnabled }
        item.findViewById<View>(R.id.tv_next).performClick()
        // The click only records the started intent. The confirmation is built from that intent,
        // so it gets whatever extras the item page put there.
        return Robolectric.buildActivity(ExchangeConfirmActivity::class.java, StandIn.nextStarted()!!).setup().get()
    }

    private fun ExchangeConfirmActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ExchangeConfirmActivity.reauthWith(mobile: String) {
        // The double-bang fails at once if no ReauthPopup is showing, so callers must press OK
        // before calling this.
        val popup = StandIn.popup<ReauthPopup>(this)!!
        popup.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        popup.findViewById<View>(R.id.btn_ok).performClick()
    }

    @Test
    fun orderAfterReauthenticationShowsItsCompletion() {
        val mobile = StandIn.signUpNew()
        StandIn.earnPoints()
        val activity = confirmFor("i4")
        val point = activity.getString(R.string.label_point)
        // Amounts are shown as the number, a space, then the label_point string; the totals depend
        // on item i4 and on what earnPoints grants.
        assertEquals("200 $point", activity.text(R.id.tv_total_point))
        assertEquals("80 $point", activity.text(R.id.tv_rest_point))
        assertEquals(activity.getString(R.string.label_my_message), activity.text(R.id.tv_deliveryPlace))

        activity.findViewById<View>(R.id.btn_ok).performClick()
        activity.reauthWith(mobile)
        val complete = StandIn.nextStarted()!!
        assertEquals(ExchangeCompleteActivity::class.java.name, complete.component?.className)
        val done = Robolectric.buildActivity(ExchangeCompleteActivity::class.java, complete).setup().get()
        assertEquals(activity.getString(R.string.label_my_message), done.findViewById<TextView>(R.id.tv_delivery_place).text.toString())
        // Counts digits only, so the check holds for any date text that prints exactly eight
        // digits, whatever separators it uses.
        assertEquals(8, Regex("\\d").findAll(done.findViewById<TextView>(R.id.tv_estimate_delivery_date).text).count())

        done.findViewById<View>(R.id.btn_verify).performClick()
        val history = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, history.component?.className)
        // The verify button returns to MainActivity with these two fragment extras; the default of
        // -1 makes a missing extra fail the check.
        assertEquals(3, history.getIntExtra("primary_fragment", -1))
        assertEquals(4, history.getIntExtra("secondary_fragment", -1))
    }

    @Test
    fun expiredReauthenticationAWrongMobileAndAShortBalanceAreHandled() {
        val mobile = StandIn.signUpNew()
        StandIn.earnPoints(withInvitedFriend = true)
        val activity = confirmFor("i3")
        // Seeds preferences with an expired token and a current last_reauth_timestamp; the OK
        // click must still end in a ReauthPopup, which is waited for below rather than assumed at
        // once.
        Preference.put("x-reauthorization", "expired")
        Preference.put("last_reauth_timestamp", System.currentTimeMillis())

        activity.findViewById<View>(R.id.btn_ok).performClick()
        StandIn.idleUntil { StandIn.popup<ReauthPopup>(activity) != null }
        // Builds the input from the real number: a leading 9 followed by the rest of the digits
        // reversed, so 01234 becomes 94321.
        activity.reauthWith("9" + mobile.drop(1).reversed())
        // getLatestAlertDialog can be null, or have no message yet, right after the click, so the
        // wait is for a non-empty message.
        StandIn.idleUntil { !ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message }.isNullOrEmpty() }
        assertEquals(activity.getString(R.string.error_field_reauth), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(StandIn.nextStarted())

        // reauthWith looks the popup up again, so this retry reaches whichever ReauthPopup is
        // current after the error.
        activity.reauthWith(mobile)
        assertEquals(ExchangeCompleteActivity::class.java.name, StandIn.nextStarted()!!.component?.className)

        // A second OK on the same screen ends in a NoticePopup and starts no further completion
        // screen.
        activity.findViewById<View>(R.id.btn_ok).performClick()
        StandIn.idleUntil { StandIn.popup<NoticePopup>(activity) != null }
        assertNotNull(StandIn.popup<NoticePopup>(activity))
        assertNull(StandIn.nextStarted())
    }
}
