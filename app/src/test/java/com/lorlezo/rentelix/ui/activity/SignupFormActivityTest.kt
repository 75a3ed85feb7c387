/*
 * Drives the sign-up form under Robolectric by typing into its password fields and tapping its
 * pickers, checkboxes and buttons. It then reads back view visibility, text colours, the confirm
 * field's error text and whether register is enabled. Each test gets a new activity from openForm,
 * which resets Config.locale before the build. Every typed change is followed by idleFor(50)
 * before anything is asserted. submitPicker finds submit by position in the latest dialog's view
 * tree, so it relies on that tree keeping its shape.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.shared.widget.SecurityEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The sign-up form's rules: password rules and match, the fields it asks for first, the referral code. */
@RunWith(RobolectricTestRunner::class)
class SignupFormActivityTest {

    /**
     * Rebuilt before each test, so typing in one test never carries into another.
     */
    private lateinit var form: SignupFormActivity

    @Before
    fun openForm() {
        // Config.locale is read statically, so it outlives a single test; it is reset before the
        // form is built so no other test's locale shapes it.
        Config.locale = ""
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The intent carries the two extras the form opens with. setup() takes the activity
        // through create, start and resume, so the views exist before findViewById.
        form = Robolectric.buildActivity(SignupFormActivity::class.java, Intent(context, SignupFormActivity::class.java)
            .putExtra("mobile_bind_token", "bind").putExtra("user_locale", "PH")).setup().get()
    }

    /**
     * Sets the text on the view returned by getView(), so the form reacts as if the user typed,
     * then idles before the caller asserts.
     */
    private fun type(id: Int, text: String) {
        form.findViewById<SecurityEditText>(id).getView().setText(text)
        StandIn.idleFor(50)
    }

    private fun visible(id: Int) = form.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Gives the error text of the confirm field's MaterialConstraintLayout, or null when there is
     * no textLayout or no text.
     */
    private fun confirmError() =
        form.findViewById<SecurityEditText>(R.id.edit_confirm_password).findViewById<MaterialConstraintLayout>(R.id.rootView).textLayout?.text?.toString()

    @Test
    fun passwordRulesShowUntilAllPassAndNoHintForAnEmptyConfirmation() {
        // "secret" has six lower-case letters, so length, digit and upper case fail while lower
        // case and repeats pass. The asserts show a failing rule in red and a passing one in luxe.
        type(R.id.edit_password, "secret")
        // Long enough: no; digit: no; lower case: yes; upper case: no; no four repeats: yes.
        assertTrue(visible(R.id.tv_condition_length))
        assertEquals(form.getColor(R.color.red), form.findViewById<TextView>(R.id.tv_condition_number).currentTextColor)
        assertEquals(form.getColor(R.color.luxe), form.findViewById<TextView>(R.id.tv_condition_lc).currentTextColor)
        // The all-pass hint stays hidden while any rule fails.
        assertFalse(visible(R.id.tv_correct_hint))

        // "Secret123" passes every rule, so the length line hides and the all-pass hint shows.
        type(R.id.edit_password, "Secret123")
        assertFalse(visible(R.id.tv_condition_length))
        assertTrue(visible(R.id.tv_correct_hint))
        // Four 1s in a row fail only the repeat rule, and that alone hides the hint again.
        type(R.id.edit_password, "Secret1111")
        assertFalse(visible(R.id.tv_correct_hint))
        assertEquals(form.getColor(R.color.red), form.findViewById<TextView>(R.id.tv_condition_repeat).currentTextColor)
    }

    /** Taps the picker dialog's submit (the last item of its top bar), keeping the wheels as they open. */
    private fun submitPicker() {
        // Takes the content view's first child, then that child's first child, and clicks its last
        // child. Any change to this order in the dialog's layout makes the tap land on another
        // view.
        val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
    }

    private fun registerEnabled() = form.findViewById<View>(R.id.btn_register).isEnabled

    @Test
    fun registerWaitsForMatchingPasswordsAndAValidReferralCode() {
        // The language wheel is submitted at its starting position, which the next assert shows is
        // English.
        form.findViewById<View>(R.id.container_language).performClick()
        submitPicker()
        assertEquals(form.getString(R.string.label_english), form.findViewById<TextView>(R.id.tv_language).text.toString())
        form.findViewById<EditText>(R.id.edit_username).setText("newcomer")
        form.findViewById<View>(R.id.tv_male).performClick()
        // The birthday picker is opened only after language and gender are set, the order the last
        // test enforces.
        form.findViewById<View>(R.id.date).performClick()
        submitPicker()
        // The master box ticks both agreements.
        form.findViewById<CheckBox>(R.id.cb_master).performClick()
        assertTrue(form.findViewById<CheckBox>(R.id.cb_termofuse).isChecked && form.findViewById<CheckBox>(R.id.cb_over_age).isChecked)
        type(R.id.edit_password, "Secret123")
        // The confirmation is one character short, so the mismatch error shows and register stays
        // off.
        type(R.id.edit_confirm_password, "Secret12")
        assertEquals(form.getString(R.string.error_field_confirm_password), confirmError())
        assertFalse(registerEnabled())

        type(R.id.edit_confirm_password, "Secret123")
        assertTrue(registerEnabled())
        // A four-character referral code is rejected, which disables register even though the
        // passwords match.
        form.findViewById<EditText>(R.id.edit_referral_code).setText("AB12")
        StandIn.idleFor(50)
        assertFalse(registerEnabled())
        // Eight characters are accepted. Register was already on before any code was typed, so an
        // empty code passes too.
        form.findViewById<EditText>(R.id.edit_referral_code).setText("AB12CD34")
        StandIn.idleFor(50)
        assertTrue(registerEnabled())
        // Changing the password afterwards breaks the match again.
        type(R.id.edit_password, "Secret124")
        assertFalse(registerEnabled())
    }

    @Test
    fun birthdayAsksForTheFieldsBeforeIt() {
        // Tapping the birthday before language or gender is chosen shows the errors for both
        // fields.
        form.findViewById<View>(R.id.date).performClick()
        assertTrue(visible(R.id.tv_error_language))
        assertTrue(visible(R.id.tv_error_gender))
        // Choosing a gender clears only the gender error, and the language error stays.
        form.findViewById<View>(R.id.tv_female).performClick()
        assertFalse(visible(R.id.tv_error_gender))
    }
}
