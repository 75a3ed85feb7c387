/*
 * A bottom sheet for changing the user's mobile number or email: the user types an account, asks
 * for a verification code, then submits the account together with a six-digit code. The mode
 * passed at construction picks the layout and which validation (mobile regex or email) the
 * watchers, focus listeners and click handler apply. Text watchers and focus listeners keep the
 * button colors and the error flags in step with the input. Clicks only forward to an
 * OnClickButtonListener, which does the sending and verifying. A 60-second CountDownTimer started
 * by countDown keeps the get-code button disabled while isRunning is set.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.aries.ui.view.radius.RadiusTextView
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.util.isNumeric
import com.lorlezo.shared.widget.MaterialLinearLayout
import com.lxj.xpopup.core.BottomPopupView

/**
 * Any mode other than EMAIL loads the mobile layout, but only the exact MOBILE and EMAIL values
 * match the validation branches below.
 */
class UpdateAccountPopup(context: Context, private val mode: Int) : BottomPopupView(context),
    View.OnClickListener {

    companion object {
        const val MOBILE = 0
        const val EMAIL = 1
    }

    private lateinit var rectAccount: MaterialLinearLayout
    private lateinit var rectCode: MaterialLinearLayout
    private lateinit var etAccount: EditText
    private lateinit var etCode: EditText
    private lateinit var btnUpdate: TextView
    /**
     * Public lateinit views are assigned in onCreate, so reading them before the popup is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var btnGetCode: RadiusTextView
    lateinit var tvTimer: TextView
    private lateinit var accountSection: LinearLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvAccount: TextView
    private var listener: OnClickButtonListener? = null
    /**
     * Stays true from the first tick until onFinish or dismiss, and setUpGetButton refuses to
     * enable the get-code button while it is true.
     */
    var isRunning = false
    /**
     * Built once, on the first restart call, and reused after that; onDestroy clears it.
     */
    private var timer: CountDownTimer? = null
    /**
     * When false, both buttons ignore clicks, doAfterShow disables both fields, and tapping the
     * background no longer clears focus.
     */
    private var editable = true
    /**
     * Shown in tvAccount by doAfterShow; an empty value hides the whole account section.
     */
    private var account = ""

    constructor(context: Context) : this(context, MOBILE)

    override fun getImplLayoutId(): Int {
        return if (mode == EMAIL) {
            R.layout.layout_update_email
        } else {
            R.layout.layout_update_mobile
        }
    }

    override fun onCreate() {
        super<BottomPopupView>.onCreate()
        tvSubtitle = findViewById(R.id.tv_subtitle)
        rectAccount = findViewById(R.id.rect_account)
        rectCode = findViewById(R.id.rect_code)
        etAccount = findViewById(R.id.et_account)
        etCode = findViewById(R.id.et_code)
        btnGetCode = findViewById(R.id.btn_getCode)
        btnUpdate = findViewById(R.id.btn_update)
        tvTimer = findViewById(R.id.tv_timer)
        ivClose = findViewById(R.id.iv_close)
        btnGetCode.setOnClickListener(this)
        btnUpdate.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        tvAccount = findViewById(R.id.tv_account)
        accountSection = findViewById(R.id.account_section)
        if (mode == MOBILE) {
            // Only the mobile field gets a length cap; the email field has no length limit.
            etAccount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Config.mobileMaxLength))
        }
        // The code field is capped at six characters, the same length every code check in this
        // class compares against.
        etCode.filters = arrayOf<InputFilter>(
            CharacterInputFilter("[^0-9]"),
            InputFilter.LengthFilter(6)
        )

        val container: View = findViewById(R.id.container)
        // Dropping focus here runs the focus listeners below, so tapping the background is what
        // makes validation errors appear.
        container.setOnClickListener {
            if (editable) {
                getFocusedChild()?.clearFocus()
            }
        }
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs for programmatic edits too, so the setText("") calls in dismiss also move
                // focus into this field.
                if (!etAccount.hasFocus()) {
                    etAccount.requestFocus()
                }
                // Any edit clears the account error flag; the focus listener sets it again later
                // if the text is still invalid.
                rectAccount.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                val account: String = p0.toString()
                if (mode == MOBILE) {
                    if (account.isMobile(Config.mobileRegex)) {
                        setUpGetButton(true)
                        // Update is turned on only when the account is valid and the code already
                        // has six characters. For example, a valid account with code "12345"
                        // enables get-code while update keeps the inactive color.
                        if (etCode.text.toString().trim().length == 6) {
                            setButtonBackground(btnUpdate, true)
                        }
                    } else {
                        setUpGetButton(false)
                        // An invalid account turns off both buttons, even if a full code was
                        // already entered.
                        setButtonBackground(btnUpdate, false)
                    }
                } else if (mode == EMAIL) {
                    if (account.isEmail()) {
                        setUpGetButton(true)
                        if (etCode.text.toString().trim().length == 6) {
                            setButtonBackground(btnUpdate, true)
                        }
                    } else {
                        setUpGetButton(false)
                        setButtonBackground(btnUpdate, false)
                    }
                }
            }
        })
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!etCode.hasFocus()) {
                    etCode.requestFocus()
                }
                // Any length other than six, including the empty text after dismiss, gives update
                // the inactive color. Only button colors change here; onClick validates the input
                // again on its own.
                if (p0 != null && p0.length == 6) {
                    rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                    val account = etAccount.text.toString().trim()
                    if (mode == MOBILE) {
                        if (account.isMobile(Config.mobileRegex)) {
                            setButtonBackground(btnUpdate, true)
                        }
                    } else if (mode == EMAIL) {
                        if (account.isEmail()) {
                            setButtonBackground(btnUpdate, true)
                        }
                    }
                } else {
                    setButtonBackground(btnUpdate, false)
                }
            }
        })
        // On losing focus in mobile mode, an empty field gets the input-mobile error. Invalid text
        // that is all numeric gets the mobile-invalid error, and any other invalid text gets the
        // format error. Email mode shows no account errors here.
        etAccount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val account = etAccount.text.toString().trim()
                if (account.isEmpty()) {
                    if (mode == MOBILE) {
                        rectAccount.setError(context.getString(R.string.error_field_input_mobile))
                    }
                } else {
                    if (mode == MOBILE) {
                        if (!account.isMobile(Config.mobileRegex)) {
                            if (account.isNumeric()) {
                                rectAccount.setError(context.getString(R.string.error_field_mobile_invalid))
                            } else {
                                rectAccount.setError(context.getString(R.string.error_field_invalid_format))
                            }
                        }
                    }
                }
            }
        }
        // Entering the code field checks the account in the same way, so skipping ahead with a bad
        // number still flags it. Leaving the code field with fewer than six characters flags the
        // code.
        etCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                val account = etAccount.text.toString().trim()
                if (account.isEmpty()) {
                    if (mode == MOBILE) {
                        rectAccount.setError(context.getString(R.string.error_field_input_mobile))
                    }
                } else {
                    if (mode == MOBILE) {
                        if (!account.isMobile(Config.mobileRegex)) {
                            if (account.isNumeric()) {
                                rectAccount.setError(context.getString(R.string.error_field_mobile_invalid))
                            } else {
                                rectAccount.setError(context.getString(R.string.error_field_invalid_format))
                            }
                        }
                    }
                }
            } else {
                if (etCode.text.toString().trim().length < 6) {
                    rectCode.setError(context.getString(R.string.error_field_veficifation_invalid))
                }
            }
        }
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener) {
        this.listener = listener
    }

    /**
     * Because the timer is built only once, a later call with a different duration still uses the
     * first duration. CountDownTimer.start restarts it from the full time.
     */
    private fun restart(duration: Long) {
        if (timer == null) {
            timer = object : CountDownTimer(duration, 1000) {
                override fun onTick(p0: Long) {
                    // This runs on every tick, so a text watcher enabling the button mid-count is
                    // undone right away, and setUpGetButton(true) is refused while isRunning
                    // holds.
                    isRunning = true
                    setUpGetButton(false)
                    // Pad single-digit seconds with a leading zero
                    if (p0 / 10000 == 0L) {
                        // Here p0 is below 10000 ms. For example, 9500 becomes 9500/1000 = 9 and
                        // shows "00:09", while 45200 takes the other branch and shows "00:45".
                        tvTimer.setText("00:0" + p0 / 1000)
                    } else {
                        tvTimer.setText("00:" + p0 / 1000)
                    }
                }

                override fun onFinish() {
                    // The flag is cleared first so the following setUpGetButton(true) is not
                    // refused. The button is re-enabled whatever the account field holds.
                    isRunning = false
                    setUpGetButton(true)
                    tvTimer.visibility = View.GONE
                    btnGetCode.setText(R.string.label_get_code)
                }
            }
        }
        timer?.start()
    }

    private fun setButtonBackground(view: View, enable: Boolean) {
        // This only changes the color; whether the view is clickable stays as it was.
        val color =
            if (enable) context.resources.getColor(R.color.colorTheme) else context.resources.getColor(R.color.colorInactiveButton)
        view.setBackgroundColor(color)
    }

    /**
     * Nothing in this class calls it, so it must be called from outside after the listener's
     * getCode. It shows the timer, counts 60 000 ms in 1 s ticks and labels the button as sent.
     */
    fun countDown() {
        tvTimer.visibility = View.VISIBLE
        restart(60000L)
        btnGetCode.setText(R.string.label_sent)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_getCode -> {
                if (!editable) {
                    return
                }
                val account = etAccount.text.toString().trim()
                // The account is checked again here, because button colors alone do not stop a
                // click.
                if ((mode == MOBILE && account.isMobile(Config.mobileRegex)) || (mode == EMAIL && account.isEmail())) {
                    listener?.getCode(mode, account)
                }
            }
            R.id.btn_update -> {
                if (!editable) {
                    return
                }
                // Clearing focus first runs the focus listeners, so any error flags are shown as
                // the update is tried.
                getFocusedChild()?.clearFocus()
                val account = etAccount.text.toString().trim()
                val code = etCode.text.toString().trim()
                if (mode == MOBILE) {
                    // The code is forwarded only when it has exactly six characters and the
                    // account is valid for this mode; otherwise the tap does nothing.
                    if (account.isMobile(Config.mobileRegex) && code.length == 6) {
                        listener?.verifyCode(mode, account, code)
                    }
                } else if (mode == EMAIL) {
                    if (account.isEmail() && code.length == 6) {
                        listener?.verifyCode(mode, account, code)
                    }
                }
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * Only stores the values; they take effect at the next doAfterShow, so this must be called
     * before the popup is shown.
     */
    fun setAccount(account: String, editable: Boolean = true) {
        this.account = account
        this@UpdateAccountPopup.editable = editable
    }

    fun setUpGetButton(enable: Boolean) {
        if (enable && !isRunning) {
            btnGetCode.setClickable(true)
            // The color is set through the RadiusTextView delegate rather than on the view itself.
            btnGetCode.getDelegate().setBackgroundColor(resources.getColor(R.color.colorTheme))
        } else {
            btnGetCode.setClickable(false)
            btnGetCode.getDelegate().setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
        }
    }

    /**
     * Applies editable and account on every show, and resets both error flags left over from an
     * earlier session.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        etAccount.isEnabled = editable
        etCode.isEnabled = editable
        rectAccount.setFlag(MaterialLinearLayout.Style.NORMAL, false)
        rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
        if (editable) {
            rectAccount.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
            rectCode.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
            if (mode == MOBILE) {
                tvSubtitle.text = context.getString(R.string.mobile_update_subtitle)
            }
        } else {
            rectAccount.background = AppCompatResources.getDrawable(context, R.drawable.bg_disable_edit)
            rectCode.background = AppCompatResources.getDrawable(context, R.drawable.bg_disable_edit)
            if (mode == MOBILE) {
                tvSubtitle.text = context.getString(R.string.mobile_update_before_1month)
            }
        }
        if (account.isEmpty()) {
            accountSection.visibility = View.GONE
        } else {
            accountSection.visibility = View.VISIBLE
        }
        // A leading space is put before the account in both modes.
        tvAccount.text = if (mode == MOBILE) " $account" else " $account"
    }

    /**
     * Clearing the fields runs both text watchers, which set both buttons back to the inactive
     * color. CountDownTimer.cancel does not call onFinish, so isRunning and the labels are reset
     * here by hand. The timer object is kept for the next countDown.
     */
    override fun dismiss() {
        etAccount.setText("")
        etCode.setText("")
        setUpGetButton(false)
        tvTimer.visibility = View.GONE
        btnGetCode.setText(R.string.label_get_code)
        isRunning = false
        timer?.cancel()
        super.dismiss()
    }

    /**
     * The timer is set to null after cancelling, so any later restart builds a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * getCode is called for a get-code tap with a valid account. verifyCode is called for an
     * update tap with a valid account and a six-character code.
     */
    interface OnClickButtonListener {
        fun getCode(mode: Int, account: String)
        fun verifyCode(mode: Int, account: String, code: String)
    }
}
