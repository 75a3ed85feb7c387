/*
 * Opens DeleteAccountActivity through its settings route and drives its reason list, free-text
 * field and withdraw button. The button stays off until a reason is chosen. Choosing the last
 * reason without text shows an error instead of the confirmation. Confirming the AlertDialog leads
 * to a completed state in which the account can no longer sign in, and a second tap clears the
 * token and starts SignupActivity. A short screen checks that a reason below the fold is still
 * read by its position after scrolling.
 */
package com.lorlezo.shared.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Deleting the account: reasons and free text, the confirmation, then the user is signed out. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    @Before
    fun freshProcess() {
        // Written in full because the Robolectric Config annotation takes the short name in this
        // file.
        com.lorlezo.shared.Config.locale = ""
    }

    private fun openDelete(): DeleteAccountActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/settings/withdraw")
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, StandIn.nextStarted()!!).setup().get()
        // After the adapter is set, a short idle lets the list lay out its rows so getChildAt can
        // find them.
        StandIn.idleUntil { screen.findViewById<ListView>(R.id.rv_choices).adapter != null }
        StandIn.idleFor(10)
        return screen
    }

    /** Taps the reason at [position], scrolling the list to it first. */
    private fun tapReason(screen: DeleteAccountActivity, position: Int) {
        val list = screen.findViewById<ListView>(R.id.rv_choices)
        // setSelection scrolls so the row gets laid out. ListView holds views only for visible
        // rows, so the child index is position minus firstVisiblePosition: position 7 with first
        // visible 3 gives child 4.
        list.setSelection(position)
        StandIn.idleFor(10)
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, position.toLong())
    }

    private fun withdraw(screen: DeleteAccountActivity) = screen.findViewById<View>(R.id.btn_withdraw).performClick()

    /** The latest dialog: the confirmation is an AndroidX AlertDialog. */
    private fun confirmDialog() = ShadowDialog.getLatestDialog()

    /**
     * Tries a mobile sign-in with a service built from RentelixModule. Any thrown error counts as
     * false, so a rejected sign-in and a failed request both give false.
     */
    private fun signInByMobile(mobile: String): Boolean = runBlocking {
        val service = RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }
        runCatching {
            service.loginByMobile(mapOf("area_code" to "+63", "mobile" to mobile, "plaintext_password" to "Passw0rd1",
                "stay_signed_in" to true, "client_identifier" to "test-device")).data != null
        }.getOrDefault(false)
    }

    @Test
    fun deleteWithReasonsThenSignedOut() {
        // signUpNew returns the mobile number, reused below to show the deleted account can no
        // longer sign in.
        val mobile = StandIn.signUpNew()
        val screen = openDelete()
        val button = screen.findViewById<TextView>(R.id.btn_withdraw)
        assertFalse(button.isEnabled)
        tapReason(screen, 0)
        tapReason(screen, 2)
        // Two ordinary reasons enable the button without any text.
        assertTrue(button.isEnabled)
        screen.findViewById<EditText>(R.id.et_specification).setText("Too many emails")
        withdraw(screen)
        (confirmDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The completed state: the note, and the button now closes.
        StandIn.idleUntil { screen.findViewById<View>(R.id.img_delete_account).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_label3).visibility)
        assertEquals(screen.getString(R.string.label_close), button.text.toString())
        // The account is gone on the server, so signing in with its number fails.
        assertFalse(signInByMobile(mobile))

        withdraw(screen)
        // The second tap signs out at once. The sign-up screen may start later, hence the longer
        // idle.
        assertTrue(Preference.getString("x-authorization").isNullOrEmpty())
        StandIn.idleFor(100)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Drains every started intent, since other screens may start before SignupActivity; the
        // list doubles as the failure message.
        val started = generateSequence { app.nextStartedActivity }.map(Intent::getComponent).map { it?.className }.toList()
        assertTrue(started.toString(), SignupActivity::class.java.name in started)
    }

    @Test
    fun lastReasonNeedsText() {
        StandIn.signUpNew()
        val screen = openDelete()
        val last = screen.findViewById<ListView>(R.id.rv_choices).adapter.count - 1
        // The latest dialog before the tap, possibly null, kept to prove the withdraw tap opens no
        // new one.
        val before = confirmDialog()
        tapReason(screen, last)
        withdraw(screen)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_errorMsg).visibility)
        assertSame(before, confirmDialog())

        screen.findViewById<EditText>(R.id.et_specification).setText("Moving abroad")
        // Typing hides the error at once, with no further tap.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_errorMsg).visibility)
        withdraw(screen)
        // With text present, the same tap now opens the confirmation.
        assertTrue(confirmDialog() is AlertDialog)
    }

    @Test
    @Config(qualifiers = "w320dp-h400dp")
    fun reasonsFurtherDownAreReadByTheirPlaceAfterScrolling() {
        StandIn.signUpNew()
        val screen = openDelete()
        val list = screen.findViewById<ListView>(R.id.rv_choices)
        val last = list.adapter.count - 1
        tapReason(screen, last)
        assertTrue(list.firstVisiblePosition > 0)
        // The last reason is the one chosen: it asks for text.
        withdraw(screen)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_errorMsg).visibility)
        // Tapping it again unchecks it: nothing is chosen.
        tapReason(screen, last)
        assertFalse(screen.findViewById<View>(R.id.btn_withdraw).isEnabled)
    }
}
