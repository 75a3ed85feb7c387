/*
 * Collects sign-up details on one screen and submits them through SignupViewModel. Text watchers,
 * focus listeners and checkbox listeners push each field's state into the view model. Coroutine
 * observers and LiveData observers push the results back into the condition rows, the error labels
 * and the register button's enabled state. Gender, birthday, language, region and the two bind
 * tokens live as plain fields of the activity and are read when the register button passes them to
 * signUp. Earlier fields are re-checked whenever a later field gains focus or is tapped, so
 * missing input is flagged in form order.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.ExtendLengthFilter
import com.lorlezo.shared.util.invalidUsername
import com.lorlezo.shared.http.observe
import com.lorlezo.shared.widget.HyperTextView
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.shared.widget.MaterialEditText
import com.lorlezo.shared.widget.SecurityEditText
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Language
import com.lorlezo.rentelix.databinding.ActivitySignupFormBinding
import com.lorlezo.rentelix.viewmodel.SignupViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class SignupFormActivity : Hilt_SignupFormActivity<ActivitySignupFormBinding>(), View.OnClickListener {
    /**
     * Obtained with viewModels(), so it is scoped to this activity and every verify call and
     * signUp go through this one instance.
     */
    private val viewmodel: SignupViewModel by viewModels()

    /**
     * These lateinit views are assigned in findViews; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editUsername: MaterialEditText
    private lateinit var editPassword: SecurityEditText
    internal lateinit var editConfirmPassword: SecurityEditText
    private lateinit var editReferralCode: MaterialEditText
    private lateinit var tvPassword: TextView
    internal lateinit var tvCorrectHint: TextView
    private lateinit var tvConditionLength: TextView
    private lateinit var tvConditionUC: TextView
    private lateinit var tvConditionLC: TextView
    private lateinit var tvConditionNumber: TextView
    private lateinit var tvConditionRepeat: TextView
    internal lateinit var cbMaster: CheckBox
    private lateinit var cbTermsOfUse: CheckBox
    private lateinit var tvTermsOfUse: HyperTextView
    private lateinit var cbOverAge: CheckBox

    /**
     * Languages offered by the picker, filled at the end of initView from filterLanguage;
     * showPickerView indexes into it with the picked position.
     */
    private var options1Items: MutableList<Language> = mutableListOf()
    /**
     * Empty until a gender is tapped; switchGender sets it to MALE or FEMALE, and checkGender
     * treats empty as missing.
     */
    private var gender: String = ""
    /**
     * Set only by the birthday picker as year-month-day with a two-digit month and day; for
     * example, month 3 and day 7 end in -03-07.
     */
    private var birthday: String = ""
    /**
     * Both bind tokens come from the launching intent and are passed unchanged to signUp; a
     * non-empty snsBindToken also hides the password section in initView.
     */
    private var mobileBindToken: String = ""
    private var snsBindToken: String = ""
    /**
     * registerRegion comes from the user_locale extra and drives filterLanguage; registerLanguage
     * stays empty until a language is picked, and checkLanguage reports that as an error.
     */
    internal var registerRegion: String = ""
    internal var registerLanguage: String = ""

    override fun getBinding(): ActivitySignupFormBinding =
        ActivitySignupFormBinding.inflate(layoutInflater)

    override fun getPageName(): String = "sign_up"

    /**
     * Handles every click wired in initEvent, including toolbar children; ids not listed in the
     * when are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_register -> {
                trackEvent("label_signup")

                // Username and referral code are trimmed, but the password is sent exactly as
                // typed. Only the username is rechecked here; whether the button can be pressed at
                // all comes from the view model's button state observed in initView.
                val username = editUsername.text.toString().trim()
                val password = editPassword.getText()
                val referralCode = editReferralCode.text.toString().trim()

                if (invalidUsername(username)) {
                    editUsername.setError(getString(R.string.error_field_username_min_length))
                } else {
                    val flow: StateFlow<ResponseResult<Token>> = viewmodel.signUp(
                        registerRegion, registerLanguage, username, password, gender, birthday,
                        referralCode, mobileBindToken, snsBindToken, getString(R.string.policy_version)
                    )
                    // A Success stores the token and locale and opens SignupCompleteActivity;
                    // errors show their dialogs.
                    observeSignUp(this, flow, this)
                }
            }

            R.id.tv_male -> switchGender(0)
            R.id.tv_female -> switchGender(1)
            // Tapping the birthday row first flags any earlier field that is still missing, then
            // opens the date picker.
            R.id.date -> {
                clearFocus()
                checkLanguage()
                checkGender()
                checkPassword()
                checkConfirmPassword()
                // Picker bounds are relative to today. If the current year is Y, the picker opens
                // on 1 January of Y-30, and the allowed range runs from today's month and day in
                // Y-100 to the same month and day in Y-15.
                val startCalendar = Calendar.getInstance()
                startCalendar.set(startCalendar.get(Calendar.YEAR) - 30, Calendar.JANUARY, 1)
                val endCalendar = Calendar.getInstance()
                endCalendar.add(Calendar.YEAR, -100)
                val toDate = Calendar.getInstance()
                toDate.add(Calendar.YEAR, -15)
                TimePickerBuilder(this) { date, _ ->
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    bind.tvBirthYear.text = "${calendar.get(Calendar.YEAR)}"
                    // Calendar.MONTH is zero-based, hence the +1; formatNum pads month and day to
                    // two digits so the stored birthday keeps a fixed width.
                    bind.tvBirthMonth.text = "${formatNum(calendar.get(Calendar.MONTH) + 1)}"
                    bind.tvBirthDay.text = "${formatNum(calendar.get(Calendar.DATE))}"
                    // birthday is rebuilt from the three labels just set, so the stored string
                    // matches what is displayed.
                    viewmodel.verifyBirthday(true)
                    birthday =
                        bind.tvBirthYear.text.toString() + "-" + bind.tvBirthMonth.text.toString() + "-" + bind.tvBirthDay.text.toString()
                    bind.tvErrorBirthday.visibility = View.GONE
                }.setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.done))
                    .setLabel(
                        getString(R.string.label_year),
                        getString(R.string.label_month),
                        getString(R.string.label_day),
                        null,
                        null,
                        null
                    )
                    .setDate(startCalendar)
                    .setRangDate(endCalendar, toDate)
                    .build()
                    .show()
                // Runs after show() returns, so a missing or too-short username is flagged along
                // with the other earlier fields.
                checkUserName()
            }

            R.id.container_language -> {
                clearFocus()
                showPickerView()
            }
        }
    }

    /**
     * Only hides the soft keyboard for the focused view, and focus itself stays where it was;
     * nothing happens when no view has focus.
     */
    private fun clearFocus() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        val focusedView = currentFocus
        if (focusedView != null) {
            (imm as InputMethodManager).hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    /**
     * The check helpers only raise errors: each shows its error when the field is missing and
     * never hides it. Errors are cleared by the code that sets a valid value, such as the pickers,
     * switchGender or the text watchers.
     */
    private fun checkLanguage() {
        if (registerLanguage.isEmpty()) {
            bind.tvErrorLanguage.visibility = View.VISIBLE
        }
    }

    private fun checkGender() {
        if (gender.isEmpty()) {
            bind.tvErrorGender.visibility = View.VISIBLE
        }
    }

    /**
     * Empty input gets the enter-username message; non-empty input that invalidUsername rejects
     * gets the minimum-length message.
     */
    private fun checkUserName() {
        val username = editUsername.text.toString().trim()

        if (username.isEmpty()) {
            editUsername.setError(getString(R.string.error_field_input_username))
        } else if (invalidUsername(username)) {
            editUsername.setError(getString(R.string.error_field_username_min_length))
        }
    }

    /**
     * An empty password also hides the five condition rows, so only the input error is shown.
     */
    private fun checkPassword() {
        if (editPassword.getText().isEmpty()) {
            hideCheckInputViews()
            editPassword.setError(getString(R.string.error_field_input_password))
        }
    }

    private fun checkConfirmPassword() {
        if (editConfirmPassword.getText().isEmpty()) {
            editConfirmPassword.setError(getString(R.string.error_field_input_confirm_password))
        }
    }

    /**
     * Only the day label is tested, since the picker callback fills year, month and day together.
     */
    private fun checkBirthday() {
        if (bind.tvBirthDay.text.toString().trim().isEmpty()) {
            bind.tvErrorBirthday.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps each language whose locale contains the region as a substring; for example, a region
     * of MY keeps ms_MY and en_MY, and SG keeps en_SG and zh_SG.
     */
    private fun filterLanguage(): MutableList<Language> {
        val result = mutableListOf<Language>()
        for (l in getLanguages()) {
            if (l.locale.contains(registerRegion)) result.add(l)
        }
        return result
    }

    /**
     * Code 0 highlights tvMale and stores "MALE". Any other code highlights tvFemale and
     * stores "FEMALE". Earlier fields are checked first so their errors surface.
     */
    private fun switchGender(code: Int) {
        checkLanguage()
        checkUserName()
        checkPassword()
        checkConfirmPassword()

        if (code == 0) {
            bind.tvFemale.delegate.setStrokeColor(resources.getColor(R.color.primary_text))
            bind.tvFemale.setTextColor(resources.getColor(R.color.primary_text))
            bind.tvFemale.delegate.setBackgroundColor(resources.getColor(R.color.alabaster))

            bind.tvMale.delegate.setStrokeColor(resources.getColor(R.color.primary))
            bind.tvMale.setTextColor(resources.getColor(R.color.flat_loading))
            bind.tvMale.delegate.setBackgroundColor(resources.getColor(R.color.default_black))

            gender = "MALE"
        } else {
            bind.tvMale.delegate.setStrokeColor(resources.getColor(R.color.primary_text))
            bind.tvMale.setTextColor(resources.getColor(R.color.primary_text))
            bind.tvMale.delegate.setBackgroundColor(resources.getColor(R.color.alabaster))

            bind.tvFemale.delegate.setStrokeColor(resources.getColor(R.color.primary))
            bind.tvFemale.setTextColor(resources.getColor(R.color.flat_loading))
            bind.tvFemale.delegate.setBackgroundColor(resources.getColor(R.color.default_black))

            gender = "FEMALE"
        }

        // Picking either gender clears the gender error and marks gender valid in the view model,
        // whatever was chosen before.
        bind.tvErrorGender.visibility = View.GONE

        viewmodel.verifyGender(true)
    }

    /**
     * The pattern 00 pads to at least two digits: 7 becomes 07 and 12 stays 12.
     */
    private fun formatNum(num: Int): String {
        return DecimalFormat("00").format(num)
    }

    override fun initView() {
        bind.tvBirthYear.hint = "YYYY"
        bind.tvBirthMonth.hint = "MM"
        bind.tvBirthDay.hint = "DD"
        bind.tvDot1.text = "."
        bind.tvDot2.text = "."

        // Each extra falls back to an empty string when absent, so these fields never hold null.
        val referralCode = intent.getStringExtra("referral_code") ?: ""

        mobileBindToken = intent.getStringExtra("mobile_bind_token") ?: ""
        snsBindToken = intent.getStringExtra("sns_bind_token") ?: ""

        registerRegion = intent.getStringExtra("user_locale") ?: ""

        // Views must be looked up before the referral code is written into its field and before
        // the observers below are given the condition rows.
        findViews()

        editReferralCode.setText(referralCode)

        // Condition rows in the order they are handed to PasswordRuleObserver.
        val tvConditions = listOf(
            tvConditionLength, tvConditionNumber,
            tvConditionLC, tvConditionUC, tvConditionRepeat
        )

        // Each bit of the password event marks one condition as met; all five (31) hide the rows
        // and show the success hint. The confirm event is 0 empty, 1 match, 2 mismatch.
        lifecycleScope.launch {
            PasswordRuleObserver(this@SignupFormActivity, viewmodel.inputPasswordEvent, this@SignupFormActivity, tvConditions).observe()
        }
        lifecycleScope.launch {
            ConfirmPasswordObserver(this@SignupFormActivity, viewmodel.inputConfirmPasswordEvent, this@SignupFormActivity).observe()
        }
        lifecycleScope.launch {
            MasterCheckObserver(this@SignupFormActivity, viewmodel.masterCheckBoxState, this@SignupFormActivity).observe()
        }

        // Without an SNS bind token, the password fields are used and the button follows
        // buttonStateWithPwd. With one, the password label and both inputs are hidden and the
        // button follows buttonState instead.
        if (snsBindToken.isNullOrEmpty()) {
            bind.margin.visibility = View.VISIBLE
            viewmodel.buttonStateWithPwd.observe(this) { enabled ->
                bind.btnRegister.isEnabled = enabled
            }
        } else {
            bind.margin.visibility = View.GONE

            tvPassword.visibility = View.GONE
            editPassword.visibility = View.GONE
            editConfirmPassword.visibility = View.GONE
            viewmodel.buttonState.observe(this) { enabled ->
                bind.btnRegister.isEnabled = enabled
            }
        }

        // Computed last, after registerRegion has been read from the intent, because
        // filterLanguage depends on it.
        options1Items = filterLanguage()
    }

    /**
     * Every click target here reports to onClick; the focus listeners below re-run checks for the
     * fields that come before the focused one.
     */
    override fun initEvent() {
        bind.btnRegister.setOnClickListener(this)

        bind.toolbar.setOnChildClickListener(this)
        bind.containerLanguage.setOnClickListener(this)

        bind.tvFemale.setOnClickListener(this)
        bind.tvMale.setOnClickListener(this)
        bind.date.setOnClickListener(this)
        editUsername.setOnFocusChangeListener { _, hasFocus ->
            val username = editUsername.text.toString().trim()
            if (hasFocus) {
                checkLanguage()
            }
            if (!hasFocus && username.isNotEmpty()) {
            }
        }
        // The style flag is reset to NORMAL on focus or whenever text is present; the second
        // argument is false for the password field and true for the confirm field.
        editPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val pwd = editPassword.getText()
            if (hasFocus) {
                checkLanguage()
                checkUserName()
            }
            if (hasFocus || pwd.isNotEmpty()) {
                editPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
            }
        }
        editConfirmPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val conPwd = editConfirmPassword.getText()
            if (hasFocus) {
                checkLanguage()
                checkUserName()
                checkPassword()
            }
            if (hasFocus || conPwd.isNotEmpty()) {
                editConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, true)
            }
        }
        // The referral code is the last field, so focusing it checks everything before it; the
        // password checks are skipped when the password fields are hidden for an SNS bind.
        editReferralCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                checkLanguage()
                checkUserName()
                checkGender()
                checkBirthday()

                if (snsBindToken.isNullOrEmpty()) {
                    checkPassword()
                    checkConfirmPassword()
                }
            }
        }

        editReferralCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // For example, ab12 (four characters) and ab-12345 (contains a hyphen) are
                // rejected, while ab123456 is accepted.
                val diff = editable.toString()
                val pattern =
                    Pattern.compile("[^a-zA-Z0-9]")
                val matcher = pattern.matcher(diff)
                // an empty code or one of at least 8 alphanumeric characters is accepted
                if (matcher.find() || diff.length in 1..7) {
                    editReferralCode.setError(getString(R.string.error_field_referral_invalid))
                    viewmodel.verifyReferralCode(false)
                } else {
                    editReferralCode.setFlag(MaterialEditText.Style.NORMAL, false)
                    viewmodel.verifyReferralCode(true)
                }
            }
        })

        // The value 16 is the limit passed to ExtendLengthFilter; assigning filters replaces any
        // filters the view already had.
        editUsername.filters = arrayOf<InputFilter>(ExtendLengthFilter(16))
        editUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // A passing username clears the error style here, but a failing one only shows an
            // error through checkUserName or the register button; the view model is told about
            // every change.
            override fun afterTextChanged(editable: Editable?) {
                val username = editable.toString()
                if (!invalidUsername(username)) {
                    editUsername.setFlag(MaterialEditText.Style.NORMAL, false)
                }
                viewmodel.verifyUserName(username)
            }
        })

        editPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Both texts are sent on every password change, so the view model also sees the
            // current confirm text when judging a new password.
            override fun afterTextChanged(editable: Editable?) {
                val pwd = editable.toString()
                val conPwd = editConfirmPassword.getText()
                viewmodel.verifyPassword(pwd, conPwd)
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })

        editConfirmPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // This mirrors the password watcher: the current password is read alongside the new
            // confirm text so the view model can compare the two.
            override fun afterTextChanged(editable: Editable?) {
                val pwd = editPassword.getText()
                val conPwd = editable.toString()
                viewmodel.verifyConfirmPassword(pwd, conPwd)
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })

        // A click listener is used rather than a checked-change listener, because setting
        // isChecked from the masterCheckBoxState observer fires no click and so does not push the
        // state back into the two boxes. The two boxes then report through their own change
        // listeners. The observer answers the first box at once, so the master's state is read
        // before either box changes.
        cbMaster.setOnClickListener {
            val checked = cbMaster.isChecked
            cbTermsOfUse.isChecked = checked
            cbOverAge.isChecked = checked
        }
        // Each box reports its own state; setting isChecked from cbMaster or tvTermsOfUse also
        // fires these listeners whenever the state actually changes, so the view model sees those
        // changes too.
        cbTermsOfUse.setOnCheckedChangeListener { _, isChecked ->
            viewmodel.verifyTermsofUseState(isChecked)
        }
        cbOverAge.setOnCheckedChangeListener { _, isChecked ->
            viewmodel.verifyQualifications(isChecked)
        }
        // Tapping the terms text toggles its box, and that change reaches the view model through
        // the listener above.
        tvTermsOfUse.setOnClickListener { cbTermsOfUse.isChecked = !cbTermsOfUse.isChecked }

        // The toolbar gets true while the scroll is within the first 50 pixels: scrollY 49 gives
        // true and 50 gives false.
        bind.nestedScrollView.setOnXScrollChangeListener { _, _, scrollY, _, _ ->
            bind.toolbar.switchStatus(scrollY < 50)
        }
    }

    /**
     * Assigns every lateinit view; editConfirmPassword is assigned after setHtml, so nothing
     * before that point may use it.
     */
    private fun findViews() {
        tvPassword = findViewById(R.id.tv_password)
        tvConditionLength = findViewById(R.id.tv_condition_length)
        tvConditionUC = findViewById(R.id.tv_condition_uc)
        tvConditionLC = findViewById(R.id.tv_condition_lc)
        tvConditionNumber = findViewById(R.id.tv_condition_number)
        tvConditionRepeat = findViewById(R.id.tv_condition_repeat)
        tvCorrectHint = findViewById(R.id.tv_correct_hint)

        editUsername = findViewById(R.id.edit_username)
        editPassword = findViewById(R.id.edit_password)
        editReferralCode = findViewById(R.id.edit_referral_code)

        cbMaster = findViewById(R.id.cb_master)
        cbTermsOfUse = findViewById(R.id.cb_termofuse)
        tvTermsOfUse = findViewById(R.id.tv_termsofuse)
        cbOverAge = findViewById(R.id.cb_over_age)
        val termsOfUseHtml =
            getString(R.string.signup_agreement_1_app)
        // Link taps in the terms text go to RouteNavigator, with each en dash in the link replaced
        // by a plain hyphen.
        tvTermsOfUse.setHtml(termsOfUseHtml) {
            RouteNavigator.startUri(this, it.replace("\u2013", "-"))
        }

        editConfirmPassword = findViewById(R.id.edit_confirm_password)
        editConfirmPassword.setHintText(R.string.label_enter_password_again)
        // LinkMovementMethod makes the links in the terms text respond to taps.
        tvTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides all five password condition rows; setInputPasswordUiState makes a row visible again.
     */
    fun hideCheckInputViews() {
        tvConditionLength.visibility = View.GONE
        tvConditionUC.visibility = View.GONE
        tvConditionLC.visibility = View.GONE
        tvConditionNumber.visibility = View.GONE
        tvConditionRepeat.visibility = View.GONE
    }

    /**
     * Shows the row and marks it as met (luxe colour, correct icon) or unmet (red, error icon),
     * with the icon drawn at the start of the text.
     */
    fun setInputPasswordUiState(textView: TextView, isConditionMet: Boolean) {
        textView.visibility = View.VISIBLE
        if (isConditionMet) {
            textView.setTextColor(resources.getColor(R.color.luxe))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_match_correct),
                null, null, null
            )
        } else {
            textView.setTextColor(resources.getColor(R.color.red))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_match_error),
                null, null, null
            )
        }
    }

    /**
     * A new picker is built on every tap over options1Items; the region filter was already applied
     * once in initView.
     */
    private fun showPickerView() {
        // options1 is an index into options1Items, the list handed to setPicker below. registerLanguage
        // takes that entry's language.
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val tx = options1Items[options1].pickerViewText
            bind.tvLanguage.text = tx
            registerLanguage = options1Items[options1].language
            viewmodel.verifyLanguage(true)
            bind.tvErrorLanguage.visibility = View.GONE
        }
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.done))
            .setTypeface(Typeface.DEFAULT)
            .build<Language>()
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    /**
     * Eleven locale entries, rebuilt on each call so their labels come from the current string
     * resources; several regions share the same language label.
     */
    private fun getLanguages(): List<Language> {
        return listOf(
            Language("zh_HK", "zh", getString(R.string.label_traditionalchinese)),
            Language("en_HK", "en", getString(R.string.label_english)),
            Language("id_ID", "id", getString(R.string.label_indonesian)),
            Language("ms_MY", "ms", getString(R.string.label_malay)),
            Language("en_MY", "en", getString(R.string.label_english)),
            Language("en_PH", "en", getString(R.string.label_english)),
            Language("en_SG", "en", getString(R.string.label_english)),
            Language("zh_SG", "zh", getString(R.string.label_simplifiedchinese)),
            Language("zh_TW", "zh", getString(R.string.label_traditionalchinese)),
            Language("th_TH", "th", getString(R.string.label_thai)),
            Language("vi_VN", "vi", getString(R.string.label_vietnamese))
        )
    }
}
