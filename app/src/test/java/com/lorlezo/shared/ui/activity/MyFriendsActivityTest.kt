/*
 * Covers the invite-friends screen using accounts created through StandIn, whose sign-in token is
 * kept in Preference under x-authorization. newAccountWithCode signs up an account and reads its
 * invitation code from the API, so the code, link and QR image on the screen can be compared with
 * it. Clipboard and media-store effects are checked through Robolectric shadows. The image
 * permission is granted and an output stream is registered for the image URI before the save
 * button is pressed. Each sign-up switches the active account, so tests that need several accounts
 * order their sign-ups, or restore the token, so that the screen opens for the intended user.
 */
package com.lorlezo.shared.ui.activity

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.adapter.MyFriendAdapter
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** Invite friends: my code, link and QR code, entering my inviter's code, and the friends I invited. */
@RunWith(RobolectricTestRunner::class)
class MyFriendsActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() {
        // Config is process-wide, so its locale is reset before each test.
        Config.locale = ""
    }

    /** A new account's invitation code and user name; its token stays signed in. */
    private fun newAccountWithCode(): Pair<String, String> {
        // The name is "u" followed by the mobile that signUpNew returns; the inviter line is later
        // expected to end with it.
        val name = "u" + StandIn.signUpNew()
        return runBlocking { StandIn.mainService().getMyInvitationInfo().data!!.invitation_code!! } to name
    }

    private fun open(intent: Intent = Intent(context, MyFriendsActivity::class.java)): MyFriendsActivity {
        val activity = Robolectric.buildActivity(MyFriendsActivity::class.java, intent).setup().get()
        StandIn.idleUntil { activity.findViewById<View>(R.id.tv_invitation_code) != null }
        return activity
    }

    @Test
    fun myCodeLinkAndQrCodeCanBeCopiedAndSaved() {
        val (code, _) = newAccountWithCode()
        RouteNavigator.startUri(context, "/entertainment/my-friends")
        val activity = open(StandIn.nextStarted()!!)
        val codeView = activity.findViewById<TextView>(R.id.tv_invitation_code)
        assertEquals(code, codeView.text.toString())
        // The link carries the code as the code query parameter.
        assertEquals("https://www.rentelix.com/invitation?code=$code",
            activity.findViewById<TextView>(R.id.tv_invitation_link).text.toString())
        // Only checks that some QR image was set, not what it encodes.
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_qrcode).drawable)

        // Tapping the code copies it as the clipboard's first clip item.
        codeView.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Grants the image permission first, so the save click goes on to write the file.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val image = ByteArrayOutputStream()
        // The shadow resolver has no real storage. The bytes go to the stream registered for
        // EXTERNAL_CONTENT_URI/1, which expects the insert to yield row id 1.
        shadowOf(activity.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image)
        activity.findViewById<View>(R.id.iv_download).performClick()
        // The last insert recorded by the resolver is the image row.
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        // A PNG file starts with the byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // must read "PNG".
        assertEquals("PNG", String(image.toByteArray(), 1, 3))
    }

    @Test
    fun enteringMyInvitersCodeShowsTheInviter() {
        val (inviterCode, inviterName) = newAccountWithCode()
        // The second sign-up becomes the active user, so the screen opens for the invitee while
        // the inviter's code and name are kept.
        StandIn.signUpNew()
        val activity = open()
        val input = activity.findViewById<EditText>(R.id.et_code)
        val submit = activity.findViewById<View>(R.id.btn_submit)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_input).visibility)

        // A real code with one character dropped leaves submit unclickable.
        input.setText(inviterCode.dropLast(1))
        assertFalse(submit.isClickable)
        input.setText("ZZZZ9999")
        // ZZZZ9999 enables submit even though no account owns it.
        assertTrue(submit.isClickable)
        submit.performClick()
        StandIn.idleFor(500)
        // After the unknown code is submitted, the inviter line stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_inviter).visibility)

        input.setText(inviterCode)
        submit.performClick()
        StandIn.idleUntil { activity.findViewById<View>(R.id.tv_inviter).visibility == View.VISIBLE }
        // A real code reveals the inviter line ending in ": name" and hides the input row.
        assertTrue(activity.findViewById<TextView>(R.id.tv_inviter).text.endsWith(": $inviterName"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_input).visibility)
    }

    @Test
    fun invitedFriendsShowSixRowsThenMoreThenCollapse() {
        val (code, _) = newAccountWithCode()
        // Saves the inviter's token, because each of the eight sign-ups with referral = code
        // replaces it; it is put back before the screen opens.
        val me = Preference.getString("x-authorization")!!
        repeat(8) { StandIn.signUpNew(referral = code) }
        Preference.put("x-authorization", me)

        val activity = open()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as MyFriendAdapter
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        val more = adapter.footerLayout!!.getChildAt(0) as TextView
        // Eight friends exist, but the list first shows six, with a More footer.
        assertEquals(6, adapter.data.size)
        assertEquals(activity.getString(R.string.label_more), more.text.toString())

        more.performClick()
        // More expands the list to all eight, and the same footer view then reads Collapse.
        assertEquals(8, adapter.data.size)
        assertEquals(activity.getString(R.string.label_collapse), more.text.toString())
        more.performClick()
        // Collapsing back to six is waited for rather than checked at once.
        StandIn.idleUntil { adapter.data.size == 6 }
        assertEquals(activity.getString(R.string.label_more), more.text.toString())
    }
}
