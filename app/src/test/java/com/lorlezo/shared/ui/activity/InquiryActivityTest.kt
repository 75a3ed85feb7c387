/*
 * Exercises the inquiry form end to end against the StandIn server. Each test signs up a new
 * account, reaches InquiryActivity through the account page and the /my-inquiry route, and fills
 * it in with helpers that set the category, text fields and attachments. Attachments come from the
 * nested Documents provider under the docs.test authority. Their bytes are registered per URI on
 * the shadow content resolver, so size limits can be tested without real files. Confirming either
 * starts InquiryConfirmActivity or shows field errors. Sending from the confirmation starts
 * InquiryCompleteActivity, and the server's message list is read back to check whether the inquiry
 * arrived.
 */
package com.lorlezo.shared.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.ReauthActivity
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.dialog.UpdateAccountPopup
import com.zhy.view.flowlayout.TagFlowLayout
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
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayInputStream

/** Sending an inquiry: its category, title, description, number, email and files, then confirming it. */
@RunWith(RobolectricTestRunner::class)
class InquiryActivityTest {

    /** The files on the device, as the system's document picker hands them: content://docs.test/NAME. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every document reports itself as a PDF, whatever its name.
         */
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * The provider only serves reads: insert returns null, and delete and update report zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun freshProcess() {
        // Config is process-wide, so the locale is reset before each test.
        com.lorlezo.shared.Config.locale = ""
        // Sets the account service's email to null, so each form starts without an email until
        // registerEmail runs; the missing-field test depends on this.
        com.lorlezo.shared.service.ServiceManager.getAccountService().updateEmail(null)
        Robolectric.setupContentProvider(Documents::class.java, "docs.test")
    }

    /** The form as the user reaches it: from the account page (which learns the user's region and email), through support. */
    private fun openInquiry(): InquiryActivity {
        // Goes through the router rather than building MyAccountActivity directly, so the account
        // page gets the intent the route produces.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/my-account")
        val account = Robolectric.buildActivity(com.lorlezo.rentelix.ui.activity.MyAccountActivity::class.java, StandIn.nextStarted()!!).setup().get()
        // The username appearing shows that the account data has loaded; only then is the form
        // opened from this page.
        StandIn.idleUntil { account.bind.tvUsername.text.isNotEmpty() }
        RouteNavigator.startUri(account, "/my-inquiry")
        val inquiry = Robolectric.buildActivity(InquiryActivity::class.java, StandIn.nextStarted()!!).setup().get()
        // Lets the form's startup work run before any field is touched.
        StandIn.idleFor(10)
        return inquiry
    }

    /** Registers [email] from the form (re-auth, then the code sent to it). */
    private fun registerEmail(inquiry: InquiryActivity, mobile: String, email: String) {
        inquiry.findViewById<View>(R.id.btn_register_email).performClick()
        val request = StandIn.nextStarted()!!
        // Registering an email first needs re-authentication, which is a separate activity here,
        // not a popup.
        assertEquals(ReauthActivity::class.java.name, request.component?.className)
        // After passReauth finishes that activity for the form, an UpdateAccountPopup is expected
        // to be open on it.
        StandIn.passReauth(inquiry, request, mobile)
        val popup = StandIn.popup<UpdateAccountPopup>(inquiry)!!
        popup.findViewById<EditText>(R.id.et_account).setText(email)
        popup.findViewById<View>(R.id.btn_getCode).performClick()
        // The code is sent asynchronously, so this polls the StandIn server until it has a code
        // recorded for this email.
        StandIn.idleUntil { StandIn.server.lastCode(email) != null }
        popup.findViewById<EditText>(R.id.et_code).setText(StandIn.server.lastCode(email))
        popup.findViewById<View>(R.id.btn_update).performClick()
        // The popup's closing marks the update as done; only then does the form show the new
        // email.
        StandIn.idleUntil { StandIn.popup<UpdateAccountPopup>(inquiry) == null }
    }

    /**
     * Clicks the tag at position in the flow layout. Position 0 leads to the label_survey category
     * and position 1 to the exchange-number form, as the tests assert.
     */
    private fun category(inquiry: InquiryActivity, position: Int) =
        inquiry.findViewById<TagFlowLayout>(R.id.flowLayout).getChildAt(position).performClick()

    /**
     * number defaults to empty, so a call that omits it also clears any number typed earlier.
     */
    private fun fill(inquiry: InquiryActivity, title: String, description: String, number: String = "") {
        inquiry.findViewById<EditText>(R.id.et_title).setText(title)
        inquiry.findViewById<EditText>(R.id.et_description).setText(description)
        inquiry.findViewById<EditText>(R.id.et_number).setText(number)
    }

    /** Picks a file of [size] bytes in the document picker that the upload button opens. */
    private fun attach(inquiry: InquiryActivity, name: String, size: Int = 1000) {
        // The picker never runs under Robolectric. The started ACTION_OPEN_DOCUMENT intent is read
        // back, the file's bytes are registered, and the result is delivered as if the user had
        // chosen the file.
        inquiry.findViewById<View>(R.id.btn_upload_file).performClick()
        val picker = StandIn.nextStarted()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        val file = Uri.parse("content://docs.test/$name")
        // The file is size bytes of 'x'. With size 5 * 1024 * 1024 + 1, that is 5,242,881 bytes.
        shadowOf(inquiry.contentResolver).registerInputStream(file, ByteArrayInputStream(ByteArray(size) { 'x'.code.toByte() }))
        shadowOf(inquiry).receiveResult(picker, Activity.RESULT_OK, Intent().setData(file))
    }

    /**
     * Counts rows in the attachment list's adapter; adding a file is asynchronous, so callers poll
     * this.
     */
    private fun files(inquiry: InquiryActivity) = inquiry.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    private fun confirm(inquiry: InquiryActivity): Intent? {
        inquiry.findViewById<View>(R.id.btn_confirm).performClick()
        // Reads the next started activity straight from the application shadow; null means the
        // form did not go on to the confirmation.
        return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    }

    private fun messageTitles(): List<String> = runBlocking {
        // Fetches the first 20 of the user's messages through the API and keeps only their titles;
        // a sent inquiry shows up as one titled "We received your inquiry".
        StandIn.mainService().getMyMessages(mapOf("page" to 1, "page_size" to 20)).data!!.map { it.title }
    }

    @Test
    fun sendInquiryWithFileThenConfirm() {
        val mobile = StandIn.signUpNew()
        val inquiry = openInquiry()
        val email = "q$mobile@example.com"
        registerEmail(inquiry, mobile, email)
        assertEquals(email, inquiry.findViewById<TextView>(R.id.tv_email).text.toString())

        category(inquiry, 0)
        // Choosing a category reveals the panel that holds the remaining fields.
        assertEquals(View.VISIBLE, inquiry.findViewById<View>(R.id.panel).visibility)
        fill(inquiry, "Survey stopped", "The survey stopped at question 3.", "S-2041")
        attach(inquiry, "screen.pdf")
        // The result of idleUntil is asserted, so the test fails here if the list never reaches
        // one file.
        assertTrue(StandIn.idleUntil { files(inquiry) == 1 })

        val confirmIntent = confirm(inquiry)!!
        val confirmation = Robolectric.buildActivity(InquiryConfirmActivity::class.java, confirmIntent).setup().get()
        assertEquals(confirmation.getString(R.string.label_survey), confirmation.findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals("S-2041", confirmation.findViewById<TextView>(R.id.tv_number).text.toString())
        // The number row is visible because a number was entered.
        assertEquals(View.VISIBLE, confirmation.findViewById<View>(R.id.tv_number).visibility)
        assertEquals("Survey stopped", confirmation.findViewById<TextView>(R.id.tv_inquiry_title).text.toString())
        confirmation.findViewById<View>(R.id.btn_send).performClick()

        val complete = StandIn.nextStarted()!!
        assertEquals(InquiryCompleteActivity::class.java.name, complete.component?.className)
        val done = Robolectric.buildActivity(InquiryCompleteActivity::class.java, complete).setup().get()
        // The completion subtitle names the email registered earlier.
        assertTrue(done.findViewById<TextView>(R.id.tv_subtitle).text.contains(email))
        assertTrue("We received your inquiry" in messageTitles())
        done.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(MainActivity::class.java.name, StandIn.nextStarted()?.component?.className)
    }

    @Test
    fun formShowsEveryMissingField() {
        StandIn.signUpNew()
        val inquiry = openInquiry()
        fill(inquiry, "Help", "Why")
        // With no category and no email, confirm starts nothing and shows all three errors
        // together, not just the first.
        assertNull(confirm(inquiry))
        assertEquals(View.VISIBLE, inquiry.findViewById<View>(R.id.tv_error_empty_category).visibility)
        assertEquals(View.VISIBLE, inquiry.findViewById<View>(R.id.tv_error_empty_email).visibility)
        // "Help" has four characters and "Why" three, both under the five this error names.
        assertEquals(View.VISIBLE, inquiry.findViewById<View>(R.id.tv_error_less_than_5).visibility)
        // Five characters after trimming pass.
        fill(inquiry, " Help me ", "Why not")
        inquiry.findViewById<View>(R.id.btn_confirm).performClick()
        // Only the length error is checked here.
        assertEquals(View.GONE, inquiry.findViewById<View>(R.id.tv_error_less_than_5).visibility)
    }

    @Test
    fun exchangeNumberHasElevenCharactersAndGoesToTheServer() {
        val mobile = StandIn.signUpNew()
        // An order of this user (its number is what the history shows).
        StandIn.earnPoints(withInvitedFriend = true)
        // Places a real order for item i3 through the API. It re-authenticates with the user's
        // mobile, stores the token under x-reauthorization, then orders one item; the order id is
        // the number quoted later.
        val order = runBlocking {
            val api = StandIn.mainService()
            com.lorlezo.shared.util.Preference.put("x-reauthorization", api.reAuth(mapOf("mobile" to mobile)).data!!.authorization_token)
            api.exchangeOrder(mapOf("exchange_item_id" to "i3", "quantity" to 1)).data!!.id
        }
        val inquiry = openInquiry()
        registerEmail(inquiry, mobile, "x$mobile@example.com")
        category(inquiry, 1)
        // Category 1 relabels the number field as the exchange number.
        assertEquals(inquiry.getString(R.string.Inquiry_exchange_number), inquiry.findViewById<TextView>(R.id.tv_no_business).text.toString())
        fill(inquiry, "Reward missing", "My reward did not arrive.", "EX12345")
        // EX12345 has seven characters, so the form does not go on to the confirmation.
        assertNull(confirm(inquiry))

        // Eleven characters pass the form; the server checks the number against the user's orders.
        fun send(number: String): InquiryConfirmActivity {
            fill(inquiry, "Reward missing", "My reward did not arrive.", number)
            val confirmation = Robolectric.buildActivity(InquiryConfirmActivity::class.java, confirm(inquiry)!!).setup().get()
            confirmation.findViewById<View>(R.id.btn_send).performClick()
            return confirmation
        }
        // EX000000001 has eleven characters, so it passes the form; the server then answers with
        // the bad-request/conflict/unprocessable message.
        val refused = send("EX000000001")
        StandIn.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.isNotEmpty() } == true }
        assertEquals(refused.getString(R.string.error_request_bad_request_conflict_unprocessable),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refused send added no "We received your inquiry" message.
        assertFalse("We received your inquiry" in messageTitles())

        // The real order id is also eleven characters, so only the server's check separates it
        // from the refused number.
        assertEquals(11, order.length)
        send(order)
        assertEquals(InquiryCompleteActivity::class.java.name, StandIn.nextStarted()?.component?.className)
        assertTrue("We received your inquiry" in messageTitles())
    }

    @Test
    fun upToFiveFilesOfFiveMegabytes() {
        StandIn.signUpNew()
        val inquiry = openInquiry()
        // 5 * 1024 * 1024 + 1 bytes is one byte over five MiB. The file is refused with
        // upload_files_condition and the list stays empty.
        attach(inquiry, "big.pdf", 5 * 1024 * 1024 + 1)
        StandIn.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.isNotEmpty() } == true }
        assertEquals(inquiry.getString(R.string.upload_files_condition), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(0, files(inquiry))

        val upload = inquiry.findViewById<View>(R.id.btn_upload_file)
        // Adds five files of the default 1000 bytes, waiting for each row before the next, since
        // the upload button follows the count.
        for (n in 1..5) {
            attach(inquiry, "file$n.pdf")
            StandIn.idleUntil { files(inquiry) == n }
        }
        assertEquals(5, files(inquiry))
        // At five files the upload button stops being clickable.
        assertFalse(upload.isClickable)
        // Removing one lets another be added.
        StandIn.clickRow(inquiry.findViewById(R.id.recyclerView), 0, R.id.iv_delete)
        assertEquals(4, files(inquiry))
        assertTrue(upload.isClickable)
    }
}
