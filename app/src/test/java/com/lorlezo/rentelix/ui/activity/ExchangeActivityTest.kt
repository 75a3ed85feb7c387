/*
 * Drives ExchangeActivity under Robolectric after signing in or signing up through StandIn. open
 * starts the item page with a content_identifier extra and returns once the delivery place shows a
 * remark. The tests then click and type into its views, and check enabled states, popups and the
 * intent the next step starts. Delivery places that need an account, the mobile number and PayPal,
 * first start ReauthActivity. tapPlaceAndReauthenticate answers that screen with a token fetched
 * directly from the main service, and the test then fills in the popup that follows.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.dialog.PayPalAccountPopup
import com.lorlezo.rentelix.ui.dialog.UpdateMobilePopup
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.ExchangeConfirmActivity
import com.lorlezo.shared.ui.dialog.NoticePopup
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.CatalogueView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** An exchange item: its quantity, the balance check and the place it is delivered to. */
@RunWith(RobolectricTestRunner::class)
class ExchangeActivityTest {

    @Before
    fun freshProcess() {
        // Cleared before every test so a locale left by an earlier test does not carry over.
        Config.locale = ""
    }

    /** The item page as the exchange list opens it. */
    private fun open(itemId: String): ExchangeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExchangeActivity::class.java)
            .putExtra("content_identifier", itemId)
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        // Every test reads the remark first, so open returns only once it is non-empty.
        StandIn.idleUntil { activity.remark().isNotEmpty() }
        return activity
    }

    private fun ExchangeActivity.remark() = findViewById<CatalogueView>(R.id.catalogue_delivery_place).getRemark()
    private fun ExchangeActivity.quantity(n: String) {
        findViewById<EditText>(R.id.et_num).setText(n)
        // Lets whatever the text change schedules run before the caller asserts on button states.
        StandIn.idleFor(10)
    }
    private fun ExchangeActivity.next() = findViewById<View>(R.id.tv_next)

    @Test
    fun itemTakesAQuantityToTheConfirmation() {
        StandIn.signIn()
        val activity = open("i1")
        assertEquals("Mobile load 50", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("9171234567", activity.remark())
        activity.findViewById<View>(R.id.iv_plus).performClick()
        StandIn.idleFor(10)
        // One plus click: the quantity sent on below is 2, and the point label reads "1,000"
        // followed by the label_point string.
        assertEquals("1,000" + activity.getString(R.string.label_point), activity.findViewById<TextView>(R.id.tv_point).text.toString())

        activity.next().performClick()
        val confirm = StandIn.nextStarted()!!
        assertEquals(ExchangeConfirmActivity::class.java.name, confirm.component?.className)
        // The confirmation gets the quantity (2), the balance (1500), the item id and the delivery
        // remark as extras.
        assertEquals(2, confirm.getIntExtra("quantity", 0))
        assertEquals(1500, confirm.getIntExtra("balance", 0))
        assertEquals("i1", confirm.getStringExtra("content_identifier"))
        assertEquals("9171234567", confirm.getStringExtra("delivery_address"))
    }

    @Test
    fun quantityStaysWithinTheItemsBoundsAndItsTotalWithinTheBalance() {
        StandIn.signIn()
        val activity = open("i1")
        val minus = activity.findViewById<View>(R.id.iv_minus)
        val plus = activity.findViewById<View>(R.id.iv_plus)
        StandIn.idleFor(10)
        // At the start, minus is disabled while plus and next are enabled.
        assertFalse(minus.isEnabled)
        assertTrue(plus.isEnabled && activity.next().isEnabled)

        // At 5, plus turns off but next stays on. At 6 next turns off, and it is also off when the
        // field is empty. A plus click from empty gives "1".
        activity.quantity("5")
        assertFalse(plus.isEnabled)
        assertTrue(minus.isEnabled && activity.next().isEnabled)
        activity.quantity("6")
        assertFalse(activity.next().isEnabled)
        activity.quantity("")
        assertFalse(activity.next().isEnabled)
        plus.performClick()
        assertEquals("1", activity.findViewById<EditText>(R.id.et_num).text.toString())

        // At 4, next is enabled, yet tapping it shows a NoticePopup and starts no screen. The
        // balance is checked on the tap, not by disabling next.
        activity.quantity("4")
        activity.next().performClick()
        assertNotNull(StandIn.popup<NoticePopup>(activity))
        assertNull(StandIn.nextStarted())
    }

    @Test
    fun deliveryPlaceFollowsTheItemsPlace() {
        StandIn.signIn()
        val wallet = open("i3")
        // Items i3, i4 and i2 each show their own delivery remark. Only the PayPal item (i2) keeps
        // next off, because no account has been given yet.
        assertEquals(wallet.getString(R.string.delivered_place_after_gopay), wallet.remark())
        val message = open("i4")
        assertEquals(message.getString(R.string.label_my_message), message.remark())
        assertTrue(message.next().isEnabled)
        val payPal = open("i2")
        assertEquals(payPal.getString(R.string.delivered_place_before_paypal), payPal.remark())
        StandIn.idleFor(10)
        assertFalse(payPal.next().isEnabled)
    }

    @Test
    fun mobileTopUpNumberCanBeChangedWithACodeAfterReauthentication() {
        // The account is created with the server clock 40 days back, so it looks 40 days old. The
        // finally restores the clock even if sign-up throws, so later steps and tests see the
        // normal clock.
        StandIn.server.advanceClock(Duration.ofDays(-40))
        val mobile = try { StandIn.signUpNew() } finally { StandIn.server.advanceClock(Duration.ofDays(40)) }
        val activity = open("i1")
        tapPlaceAndReauthenticate(activity, mobile)
        val popup = StandIn.popup<UpdateMobilePopup>(activity)!!
        // Replaces the first three characters with "919". For example, "9171234567" becomes
        // "9191234567".
        val newMobile = "919" + mobile.drop(3)
        popup.findViewById<EditText>(R.id.et_account).setText(newMobile)
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        // The code is read from the server once it has recorded one for the new number.
        StandIn.idleUntil { StandIn.server.lastCode(newMobile) != null }

        popup.findViewById<EditText>(R.id.et_code).setText(StandIn.server.lastCode(newMobile))
        popup.findViewById<View>(R.id.btn_update).performClick()
        StandIn.idleUntil { activity.remark() == newMobile }
        assertEquals(newMobile, activity.remark())
        assertFalse(popup.isShow)
    }

    /** Taps the delivery place with no recent re-authentication: that opens first and comes back done. */
    private fun tapPlaceAndReauthenticate(activity: ExchangeActivity, mobile: String) {
        // Zero means no recent re-authentication, so the tap starts ReauthActivity instead of
        // opening the popup.
        Preference.put("last_reauth_timestamp", 0L)
        activity.findViewById<View>(R.id.catalogue_delivery_place).performClick()
        val reauth = StandIn.nextStarted()!!
        assertEquals(ReauthActivity::class.java.name, reauth.component?.className)
        // The token comes straight from the main service, so the re-auth screen is never built.
        // The token and the current time are stored before receiveResult, so they are in place
        // when the activity handles its return.
        val token = runBlocking { StandIn.mainService().reAuth(mapOf("mobile" to mobile)).data!!.authorization_token }
        Preference.put("x-reauthorization", token)
        Preference.put("last_reauth_timestamp", System.currentTimeMillis())
        shadowOf(activity).receiveResult(reauth, 200, null)
    }

    private fun payPalPopup(activity: ExchangeActivity, mobile: String): PayPalAccountPopup {
        tapPlaceAndReauthenticate(activity, mobile)
        return StandIn.popup<PayPalAccountPopup>(activity)!!
    }

    private fun PayPalAccountPopup.enter(account: String) {
        findViewById<EditText>(R.id.et_account).setText(account)
        findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun payPalAccountIsAskedAfterReauthenticationAndThenShown() {
        val mobile = StandIn.signUpNew()
        val activity = open("i2")
        val popup = payPalPopup(activity, mobile)
        // An entry that is not an email address leaves the popup open even after 300 ms of idling.
        popup.enter("not-an-address")
        StandIn.idleFor(300)
        assertTrue(popup.isShow)

        popup.enter("pp$mobile@example.com")
        assertTrue(StandIn.idleUntil { !popup.isShow })
        assertEquals(activity.getString(R.string.paypal_account_title), activity.remark())
        StandIn.idleUntil { activity.next().isEnabled }
        assertTrue(activity.next().isEnabled)
    }

    @Test
    fun payPalAccountOfAnotherMemberShowsItsDialog() {
        val other = StandIn.signUpNew()
        val taken = "pp$other@example.com"
        val first = open("i2")
        // The first member links the address, so the second member's attempt with the same address
        // is refused with the bank_account_used dialog.
        payPalPopup(first, other).enter(taken)
        StandIn.idleUntil { first.remark() == first.getString(R.string.paypal_account_title) }

        val mobile = StandIn.signUpNew()
        val activity = open("i2")
        payPalPopup(activity, mobile).enter(taken)
        StandIn.idleUntil { !ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message }.isNullOrEmpty() }
        assertEquals(activity.getString(R.string.bank_account_used),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
