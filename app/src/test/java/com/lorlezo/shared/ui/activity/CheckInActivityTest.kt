/*
 * Drives CheckInActivity and uses Robolectric shadows to read which drawable resource each stamp
 * slot and the gift box were made from. The first test checks in once on a fresh sign-up: day one
 * is stamped, day two stays at default, the button turns off and no prompt shows. The second makes
 * nine check-ins through the service with the server clock moved a day each time. It then makes
 * the tenth in the screen, which opens the gift box and shows a prompt that leads to
 * LuckyDrawActivity.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.dialog.PromptPopup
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Daily check-in: the stamp card, the gift box and the lucky-draw ticket of every tenth check-in. */
@RunWith(RobolectricTestRunner::class)
class CheckInActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshAccount() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    private fun open(intent: Intent = Intent(context, CheckInActivity::class.java)): CheckInActivity {
        val activity = Robolectric.buildActivity(CheckInActivity::class.java, intent).setup().get()
        // The first slot has no drawable until the card has loaded, so its presence marks a filled
        // card.
        StandIn.idleUntil { activity.findViewById<ImageView>(R.id.check_in_1).drawable != null }
        return activity
    }

    /**
     * Looks up check_in_<day> by name, so day 7 resolves to the view R.id.check_in_7, and returns
     * the resource id its drawable was made from.
     */
    private fun CheckInActivity.slot(day: Int): Int {
        val id = resources.getIdentifier("check_in_$day", "id", packageName)
        return shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    }

    /**
     * Resolves a drawable name to its id, for comparison with slot and giftBox.
     */
    private fun CheckInActivity.image(name: String) = resources.getIdentifier(name, "drawable", packageName)

    private fun CheckInActivity.giftBox() = shadowOf(findViewById<ImageView>(R.id.iv_gift_box).drawable).createdFromResId

    private fun CheckInActivity.checkIn() {
        findViewById<TextView>(R.id.tv_check).performClick()
        // The button turns disabled once the check-in is recorded, so later checks run after the
        // response.
        StandIn.idleUntil { !findViewById<TextView>(R.id.tv_check).isEnabled }
    }

    @Test
    fun checkingInStampsTodaysSlotAndTurnsTheButtonOff() {
        RouteNavigator.startUri(context, "/entertainment/check-in")
        val activity = open(StandIn.nextStarted()!!)
        // Before any check-in, today's slot 1 shows the highlight image.
        assertEquals(activity.image("img_checkin_paneo_highlight_day1"), activity.slot(1))
        assertEquals(activity.getString(R.string.check_in_click_button), activity.findViewById<TextView>(R.id.tv_check).text.toString())

        activity.checkIn()
        assertEquals(activity.image("img_checkin_paneo_stamp_day1"), activity.slot(1))
        // After one check-in slot 2 shows its default image, the gift box stays closed and no
        // prompt opens.
        assertEquals(activity.image("img_checkin_paneo_default_day2"), activity.slot(2))
        assertEquals(activity.getString(R.string.check_in_complete_button), activity.findViewById<TextView>(R.id.tv_check).text.toString())
        assertEquals(activity.image("img_checkin_gift_box_close"), activity.giftBox())
        assertNull(StandIn.popup<PromptPopup>(activity))
    }

    @Test
    fun tenthCheckInOpensTheGiftBoxAndOffersTheLuckyDrawTicket() {
        try {
            runBlocking {
                // Nine check-ins a day apart through the service; moving the clock after each puts
                // the next one on a new day.
                for (day in 1..9) {
                    StandIn.mainService().check()
                    StandIn.server.advanceClock(Duration.ofDays(1))
                }
            }
            val activity = open()
            assertEquals(activity.image("img_checkin_paneo_stamp_day9"), activity.slot(9))
            // Day nine shows its stamp while the button stays on, because nothing has been checked
            // in on the current day yet.
            assertTrue(activity.findViewById<TextView>(R.id.tv_check).isEnabled)

            activity.checkIn()
            assertEquals(activity.image("img_checkin_gift_box_open"), activity.giftBox())
            // After the tenth check-in, slot 1 shows the day-one stamp image again.
            assertEquals(activity.image("img_checkin_paneo_stamp_day1"), activity.slot(1))
            val prompt = StandIn.popup<PromptPopup>(activity)!!
            assertEquals(activity.getString(R.string.check_in_pop_up_get_lucky_draw_ticket_title),
                prompt.findViewById<TextView>(R.id.tv_title).text.toString())
            prompt.findViewById<TextView>(R.id.btn_ok).performClick()
            assertEquals(LuckyDrawActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
            // Confirming the prompt starts LuckyDrawActivity and dismisses the prompt.
            assertFalse(prompt.isShow)
        } finally {
            // Takes back the nine days even when an assertion fails, so later tests see the normal
            // server date.
            StandIn.server.advanceClock(Duration.ofDays(-9))
        }
    }
}
