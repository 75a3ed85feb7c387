/*
 * Tests the account page opened through the router's /user/my-account route, checking both what
 * the screen shows and, through profile, what the server's getUserInfo returns afterwards. The
 * email, mobile and PayPal rows first start ReauthActivity; tapAfterReauth checks that and hands
 * the request to StandIn.passReauth before the row's popup is looked up. Time rules are tested by
 * moving the server clock back around a sign-up or a rename and restoring it in a finally block.
 * The re-auth window is tested by writing last_reauth_timestamp directly. Popups, toasts and
 * dialogs are read after the idle loop has run the pending calls.
 */
package com.lorlezo.rentelix.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.dialog.PayPalAccountPopup
import com.lorlezo.rentelix.ui.dialog.UpdateMobilePopup
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.activity.CheckInActivity
import com.lorlezo.shared.ui.activity.LuckyDrawActivity
import com.lorlezo.shared.ui.activity.MyFriendsActivity
import com.lorlezo.shared.ui.activity.MyMessageActivity
import com.lorlezo.shared.ui.activity.SettingActivity
import com.lorlezo.shared.ui.activity.SupportActivity
import com.lorlezo.shared.ui.dialog.UpdateAccountPopup
import com.lorlezo.shared.ui.dialog.UpdateUserNamePopup
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.BottomListPopupView
import com.yalantis.ucrop.UCropActivity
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
import java.io.File
import java.time.Duration

/** My account: the profile, the name, the photo, the email, the mobile, the PayPal account and the links. */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    @Before
    fun freshProcess() {
        // The locale is reset before each test, so no test inherits one set by an earlier test.
        com.lorlezo.shared.Config.locale = ""
    }

    /** The account page as the home screen's account icon opens it (the router's /user/my-account). */
    private fun openAccount(): MyAccountActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/my-account")
        val intent = StandIn.nextStarted()!!
        // The class-name check fails early if the route leads to a different screen.
        assertEquals(MyAccountActivity::class.java.name, intent.component?.className)
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, intent).setup().get()
        // Waits for the user name to load. The result is not asserted, so a load that is too slow
        // shows up as a later assertion failing.
        StandIn.idleUntil { account.bind.tvUsername.text.isNotEmpty() }
        return account
    }

    /** Taps [row], which asks for re-authentication first; the re-auth screen is passed with [mobile]. */
    private fun tapAfterReauth(account: MyAccountActivity, row: Int, mobile: String) {
        account.findViewById<View>(row).performClick()
        val request = StandIn.nextStarted()!!
        assertEquals(ReauthActivity::class.java.name, request.component?.className)
        // After passReauth the row's popup is expected to be open, which is what callers look up
        // next.
        StandIn.passReauth(account, request, mobile)
    }

    /** A new account whose mobile number was registered [days] ago (a mobile changes only a month after the last change). */
    private fun signUpDaysAgo(days: Long): String {
        // Moving the clock back before signUpNew dates the registration that many days ago. The
        // finally block moves it forward again even if sign-up throws, so later calls see the
        // present. For example, 40 days puts the last mobile change more than a month back.
        StandIn.server.advanceClock(Duration.ofDays(-days))
        try {
            return StandIn.signUpNew()
        } finally {
            StandIn.server.advanceClock(Duration.ofDays(days))
        }
    }

    /**
     * Returns null when no toast view is attached to the activity, which lets tests assert that no
     * toast appeared.
     */
    private fun toast(activity: Activity): String? = activity.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun remark(row: View): String = row.findViewById<TextView>(R.id.tv_remark).text.toString()

    /**
     * Reads the latest alert dialog whether or not it is still showing.
     */
    private fun dialogMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /**
     * Calls the server directly and blocks. The data is read as a map, so any key can be asked
     * for, and a missing key gives null.
     */
    private fun profile(key: String): Any? = runBlocking { (StandIn.mainService().getUserInfo().data as Map<*, *>)[key] }

    private fun setUserName(account: MyAccountActivity, name: String): UpdateUserNamePopup {
        account.findViewById<View>(R.id.iv_edit_username).performClick()
        val popup = StandIn.popup<UpdateUserNamePopup>(account)!!
        popup.findViewById<EditText>(R.id.et_username).setText(name)
        popup.findViewById<View>(R.id.tv_apply).performClick()
        // Waits for either outcome: the popup closing after a success, or an error dialog with the
        // popup still open. The popup is returned in both cases.
        StandIn.idleUntil { StandIn.popup<UpdateUserNamePopup>(account) == null || !dialogMessage().isNullOrEmpty() }
        return popup
    }

    @Test
    fun changeUserName() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        // The test relies on the new account's user name being "u" followed by the mobile.
        assertEquals("u$mobile", account.bind.tvUsername.text.toString())
        assertEquals(mobile, remark(account.bind.catalogueMobile))
        // Showing the profile is no update: no "updated" note appears.
        StandIn.idleFor(10)
        assertNull(toast(account))

        setUserName(account, "n$mobile")
        StandIn.idleUntil { account.bind.tvUsername.text.toString() == "n$mobile" }
        assertEquals("n$mobile", account.bind.tvUsername.text.toString())
        assertNull(StandIn.popup<UpdateUserNamePopup>(account))
        assertEquals(account.getString(R.string.userNameUpdated), toast(account))
        // The server holds the new name, not only the screen.
        assertEquals("n$mobile", profile("user_name"))
    }

    @Test
    fun takenUserNameShowsItsDialogAndKeepsThePopup() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        // "demo" is expected to be taken by another account, so the apply is refused.
        setUserName(account, "demo")
        assertEquals(account.getString(R.string.error_field_username_duplicated), dialogMessage())
        assertNotNull(StandIn.popup<UpdateUserNamePopup>(account))
        assertEquals("u$mobile", profile("user_name"))
    }

    @Test
    fun userNameChangesAgainOnlyAfterFourteenDays() {
        val mobile = StandIn.signUpNew()
        // Renames through the service with the clock moved back, so the last rename is dated that
        // many days ago. The clock is restored in the finally block.
        fun renameDaysAgo(days: Long, name: String) {
            StandIn.server.advanceClock(Duration.ofDays(-days))
            try {
                runBlocking { StandIn.mainService().updateUserInfo(mapOf("user_name" to name)) }
            } finally {
                StandIn.server.advanceClock(Duration.ofDays(days))
            }
        }
        fun editable(): Boolean {
            val account = openAccount()
            account.findViewById<View>(R.id.iv_edit_username).performClick()
            val popup = StandIn.popup<UpdateUserNamePopup>(account)!!
            // Whether a rename is allowed is read from the popup: the name field shows only when
            // it is.
            return popup.findViewById<View>(R.id.et_username).visibility == View.VISIBLE
        }
        // A year ago (a year and no months since): it may change.
        renameDaysAgo(365, "y$mobile")
        assertTrue(editable())
        // Ten days ago: the popup shows the name, not a field.
        renameDaysAgo(10, "t$mobile")
        assertFalse(editable())
    }

    @Test
    fun changeThenRemovePhoto() {
        StandIn.signUpNew()
        val account = openAccount()
        // Both permissions are granted up front, so the gallery opens without asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // The picker ignores a tap within 0.6 s of the app's start, as a double tap.
        StandIn.idleFor(1000)
        account.findViewById<View>(R.id.iv_edit_photo).performClick()
        // Row 0 of the bottom list opens the gallery. Row 1, used at the end, removes the photo.
        StandIn.clickRow(StandIn.popup<BottomListPopupView>(account)!!.findViewById(R.id.recyclerView), 0)

        // The gallery: a photo is picked and confirmed; the library crops it (the crop screen) and compresses it.
        val pickerIntent = StandIn.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val pickerClass = Class.forName(pickerIntent.component!!.className) as Class<FragmentActivity>
        val picker = Robolectric.buildActivity(pickerClass, pickerIntent).setup().get()
        val photo = File(picker.cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // A 400 x 300 blue JPEG is written to the picker's cache, so there is a real file to
        // select.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val gallery = picker.supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().first()
        // confirmSelect puts the file into the selection as a tap in the grid would. The library's
        // complete button then finishes the selection, which starts the crop screen.
        gallery.confirmSelect(LocalMedia.generateLocalMedia(picker, photo.absolutePath), false)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        val crop = StandIn.nextStarted()!!
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // The crop screen's result is handed back to the picker, which goes on to compress and
        // upload.
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // The upload becomes the avatar.
        assertTrue(StandIn.idleUntil { profile("avatar") != null })
        val avatar = android.graphics.BitmapFactory.decodeStream(java.net.URL(profile("avatar") as String).openStream())
        // The source was 400 x 300, so equal width and height show the image was cropped square
        // before upload.
        assertEquals(avatar.width, avatar.height)

        // Waits past the picker's double-tap guard again before the second tap.
        StandIn.idleFor(1000)
        account.findViewById<View>(R.id.iv_edit_photo).performClick()
        StandIn.clickRow(StandIn.popup<BottomListPopupView>(account)!!.findViewById(R.id.recyclerView), 1)
        assertTrue(StandIn.idleUntil { profile("avatar") == null })
    }

    @Test
    fun changeEmailWithCodeAfterReauth() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_email, mobile)
        val popup = StandIn.popup<UpdateAccountPopup>(account)!!
        // Building the address from the mobile keeps it unique for each sign-up.
        val email = "m$mobile@example.com"
        popup.findViewById<EditText>(R.id.et_account).setText(email)
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        assertTrue(StandIn.idleUntil { StandIn.server.lastCode(email) != null })
        // A wrong code is told, and changes nothing.
        popup.findViewById<EditText>(R.id.et_code).setText(if (StandIn.server.lastCode(email) == "123456") "654321" else "123456")
        popup.findViewById<View>(R.id.btn_update).performClick()
        StandIn.idleUntil { !dialogMessage().isNullOrEmpty() }
        assertEquals(account.getString(R.string.alert_session_expired_401010), dialogMessage())
        // The refused code left no email on the profile.
        assertNull(profile("email"))
        // The error dialog is dismissed before the real code is submitted.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        popup.findViewById<EditText>(R.id.et_code).setText(StandIn.server.lastCode(email))
        popup.findViewById<View>(R.id.btn_update).performClick()
        StandIn.idleUntil { StandIn.popup<UpdateAccountPopup>(account) == null }
        // Success shows in three places: the row's remark, the toast and the server's profile.
        assertEquals(email, remark(account.bind.catalogueEmail))
        assertEquals(account.getString(R.string.emailUpdated), toast(account))
        assertEquals(email, profile("email"))
    }

    @Test
    fun emailOfAnotherAccountGetsNoCode() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_email, mobile)
        val popup = StandIn.popup<UpdateAccountPopup>(account)!!
        popup.findViewById<EditText>(R.id.et_account).setText("demo@example.com")
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        StandIn.idleUntil { !dialogMessage().isNullOrEmpty() }
        assertEquals(account.getString(R.string.error_field_email_duplicate), dialogMessage())
        // No code was recorded for the taken address.
        assertNull(StandIn.server.lastCode("demo@example.com"))
    }

    @Test
    fun changeMobileWithCodeAfterReauth() {
        // Registering 40 days back puts the last mobile change more than a month ago, so the
        // mobile may change.
        val mobile = signUpDaysAgo(40)
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_mobile, mobile)
        val popup = StandIn.popup<UpdateMobilePopup>(account)!!
        // 917 followed by the last seven digits of the current number gives a new ten-digit
        // number. For example, 9123456789 becomes 9173456789.
        val next = "917" + mobile.takeLast(7)
        popup.findViewById<EditText>(R.id.et_account).setText(next)
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        assertTrue(StandIn.idleUntil { StandIn.server.lastCode(next) != null })
        popup.findViewById<EditText>(R.id.et_code).setText(StandIn.server.lastCode(next))
        popup.findViewById<View>(R.id.btn_update).performClick()
        StandIn.idleUntil { StandIn.popup<UpdateMobilePopup>(account) == null }
        assertEquals(next, remark(account.bind.catalogueMobile))
        assertEquals(account.getString(R.string.mobileUpdated), toast(account))
        assertEquals(next, profile("mobile"))
        // Reopened, the row shows the new number as the current one.
        account.findViewById<View>(R.id.catalogue_mobile).performClick()
        StandIn.idleUntil { StandIn.popup<UpdateMobilePopup>(account) != null }
        // The popup's current-number line is trimmed before comparing, so spacing around the
        // number does not count.
        assertEquals(next, StandIn.popup<UpdateMobilePopup>(account)!!.findViewById<TextView>(R.id.tv_account).text.trim().toString())
    }

    @Test
    fun mobileOfAnotherAccountGetsNoCode() {
        val mobile = signUpDaysAgo(40)
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_mobile, mobile)
        val popup = StandIn.popup<UpdateMobilePopup>(account)!!
        // This number is expected to belong to another account, so the server refuses to send a
        // code.
        popup.findViewById<EditText>(R.id.et_account).setText("9171234567")
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        StandIn.idleUntil { !dialogMessage().isNullOrEmpty() }
        assertEquals(account.getString(R.string.mobileRegistered), dialogMessage())
        // The popup stays open after the refusal, so the user can enter another number.
        assertNotNull(StandIn.popup<UpdateMobilePopup>(account))
    }

    @Test
    fun mobileChangesOnlyAMonthAfterTheLastChange() {
        // Registered today, so the last mobile change is less than a month old.
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_mobile, mobile)
        val popup = StandIn.popup<UpdateMobilePopup>(account)!!
        assertEquals(account.getString(R.string.current_mobile), popup.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        // Both fields are disabled, so neither a new number nor a code can be entered.
        assertFalse(popup.findViewById<View>(R.id.et_account).isEnabled)
        assertFalse(popup.findViewById<View>(R.id.et_code).isEnabled)
    }

    @Test
    fun setPayPalAccountAfterReauth() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_bank, mobile)
        val popup = StandIn.popup<PayPalAccountPopup>(account)!!
        popup.findViewById<EditText>(R.id.et_account).setText("pay$mobile@example.com")
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        StandIn.idleUntil { StandIn.popup<PayPalAccountPopup>(account) == null }
        assertEquals("pay$mobile@example.com", remark(account.bind.catalogueBank))
        // Once set, the PayPal row is disabled and cannot be tapped again.
        assertFalse(account.bind.catalogueBank.isEnabled)
        assertEquals(account.getString(R.string.paypalAccountUpdated), toast(account))
    }

    @Test
    fun reauthIsAskedAgainOnlyAfterThreeMinutes() {
        val mobile = StandIn.signUpNew()
        val account = openAccount()
        tapAfterReauth(account, R.id.catalogue_email, mobile)
        StandIn.popup<UpdateAccountPopup>(account)!!.dismiss()
        // Within three minutes the popup opens at once.
        account.findViewById<View>(R.id.catalogue_email).performClick()
        assertNotNull(StandIn.popup<UpdateAccountPopup>(account))
        // Within the window no ReauthActivity is started.
        assertNull(StandIn.nextStarted())
        StandIn.popup<UpdateAccountPopup>(account)!!.dismiss()
        // A re-authentication four minutes old is asked again.
        com.lorlezo.shared.util.Preference.put("last_reauth_timestamp", System.currentTimeMillis() - 4 * 60 * 1000)
        account.findViewById<View>(R.id.catalogue_email).performClick()
        assertNull(StandIn.popup<UpdateAccountPopup>(account))
        assertEquals(ReauthActivity::class.java.name, StandIn.nextStarted()?.component?.className)
    }

    @Test
    fun linksOpenTheirScreens() {
        StandIn.signUpNew()
        val account = openAccount()
        // Each row id is mapped to the activity that tapping it should start.
        val links = mapOf(
            R.id.catalogue_my_message to MyMessageActivity::class.java,
            R.id.rb_check_in to CheckInActivity::class.java,
            R.id.rb_my_friends to MyFriendsActivity::class.java,
            R.id.rb_ticket to LuckyDrawActivity::class.java,
            R.id.catalogue_support to SupportActivity::class.java,
            R.id.catalogue_setting to SettingActivity::class.java
        )
        for ((view, screen) in links) {
            // Each tap's intent is taken before the next tap, so a row that starts the wrong
            // screen fails on that row.
            account.findViewById<View>(view).performClick()
            assertEquals(screen.name, StandIn.nextStarted()?.component?.className)
        }
    }
}
