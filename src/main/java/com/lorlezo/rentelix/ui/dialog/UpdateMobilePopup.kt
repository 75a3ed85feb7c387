/*
 * A bottom sheet that collects a mobile number and a six-digit verification code, checks the
 * number against a regex looked up by region, and hands "get code" and "verify" requests to an
 * OnClickButtonListener. Callers set the region and current number with setAccount before the
 * sheet shows, and doAfterShow applies them. Text watchers and focus listeners recolour the
 * buttons and set field errors as input changes. After a code is sent, countDown runs a timer
 * whose isRunning flag keeps setUpGetButton from enabling the get-code button until it finishes.
 */
package com.lorlezo.rentelix.ui.dialog

import android.annotation.SuppressLint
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
import com.lorlezo.shared.Constants
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.util.isNumeric
import com.lorlezo.shared.widget.MaterialLinearLayout
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.util.RegionManager
import com.lxj.xpopup.core.BottomPopupView

class UpdateMobilePopup(context: Context) : BottomPopupView(context), View.OnClickListener {

    /**
     * Built lazily on the first restart call and reused after that; onDestroy sets it back to
     * null.
     */
    private var timer: CountDownTimer? = null

    lateinit var btnGetCode: RadiusTextView
    private lateinit var btnUpdate: TextView

    private lateinit var etCode: EditText

    private lateinit var etAccount: EditText

    private lateinit var tvSubtitle: TextView
    lateinit var tvTimer: TextView

    private lateinit var tvAccount: TextView

    private lateinit var rectAccount: MaterialLinearLayout

    private lateinit var rectCode: MaterialLinearLayout

    private lateinit var ivClose: ImageView
    private lateinit var ivFlag: ImageView

    private var listener: OnClickButtonListener? = null

    /**
     * True from the first tick until onFinish or dismiss; setUpGetButton reads it to keep the
     * button disabled while counting.
     */
    var isRunning = false
    private var region = ""
    /**
     * An empty value hides the current-number section, and the listener receives true as its
     * register argument.
     */
    private var oldAccount = ""
    private var editable = true

    /**
     * Stays empty when the region has no entry in RegionManager.serviceRegion.
     */
    private var mobileRegex = ""

    private lateinit var accountSection: LinearLayout

    override fun getImplLayoutId(): Int {
        return R.layout.activity_update_mobile
    }

    /**
     * The duration is used only when the timer is first built, so later calls restart the existing
     * timer with its original length.
     */
    private fun restart(duration: Long) {
        if (timer == null) {
            timer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    isRunning = true
                    setUpGetButton(false)
                    // Integer division pads values under ten seconds, so 7400 ms gives 7400 /
                    // 10000 = 0 and shows "00:07", while 45000 ms shows "00:45".
                    if (millisUntilFinished / 10000 == 0L) {
                        tvTimer.text = "00:0" + millisUntilFinished / 1000
                    } else {
                        tvTimer.text = "00:" + millisUntilFinished / 1000
                    }
                }

                // Reenables the get-code button without rechecking the number field.
                override fun onFinish() {
                    isRunning = false
                    setUpGetButton(true)
                    tvTimer.visibility = GONE
                    btnGetCode.setText(R.string.get_code)
                }
            }
        }
        timer?.start()
    }

    /**
     * Must run before the sheet is shown, because doAfterShow reads these fields.
     */
    fun setAccount(region: String, account: String, editable: Boolean = true) {
        this.region = region
        this.oldAccount = account
        this.editable = editable
    }

    /**
     * Changes colour only; clickability is untouched, so onClick checks the input again before
     * calling the listener.
     */
    private fun setButtonBackground(view: View, enable: Boolean) {
        view.setBackgroundColor(
            context.resources.getColor(
                when (enable) {
                    true -> R.color.primaryColor
                    false -> R.color.primaryColorA50
                }
            )
        )
    }

    /**
     * Locks the get-code button for Constants.SEND_MOBILE_VERIFICATION_COUNTDOWN milliseconds and
     * relabels it as resend.
     */
    fun countDown() {
        tvTimer.visibility = VISIBLE
        restart(Constants.SEND_MOBILE_VERIFICATION_COUNTDOWN)
        btnGetCode.setText(R.string.resend_code)
    }

    /**
     * Resets the fields and timer so a reused instance opens clean. CountDownTimer.cancel does not
     * call onFinish, so the timer label and flag are reset by hand. The finally block makes
     * super.dismiss run even if a lateinit view is not yet set.
     */
    override fun dismiss() {
        try {
            etAccount.setText("")
            etCode.setText("")
            setUpGetButton(false)
            tvTimer.visibility = GONE
            btnGetCode.setText(R.string.get_code)
            isRunning = false
            timer?.cancel()
        } catch (e: Exception) {
        } finally {
            super.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun doAfterShow() {
        super.doAfterShow()
        etAccount.isEnabled = editable
        etCode.isEnabled = editable
        val flag = RegionManager.serviceRegion[region]?.flag
        // An unknown region leaves the flag image unchanged and the regex empty.
        mobileRegex = RegionManager.serviceRegion[region]?.mobileRegex ?: ""
        flag?.let { ivFlag.setImageResource(it) }
        // Clears any error style left from an earlier showing.
        rectAccount.setFlag(MaterialLinearLayout.Style.NORMAL, false)
        rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
        if (editable) {
            rectAccount.setBackgroundColor(context.resources.getColor(R.color.background))
            rectCode.setBackgroundColor(context.resources.getColor(R.color.background))
            tvSubtitle.text = context.getString(R.string.confirm_mobile)
        } else {
            // Read-only mode draws a dashed border and uses the current-number subtitle instead of
            // the filled background.
            rectAccount.background = AppCompatResources.getDrawable(context, R.drawable.shape_stroke_dash)
            rectCode.background = AppCompatResources.getDrawable(context, R.drawable.shape_stroke_dash)
            tvSubtitle.text = context.getString(R.string.current_mobile)
        }
        if (oldAccount.isEmpty()) {
            accountSection.visibility = GONE
        } else {
            accountSection.visibility = VISIBLE
        }
        tvAccount.text = " $oldAccount"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_getCode -> {
                if (!editable) {
                    return
                }
                if (etAccount.text.toString().trim().isMobile(mobileRegex)) {
                    listener?.getCode(etAccount.text.toString().trim(), oldAccount.isEmpty() )
                }
            }
            R.id.btn_update -> {
                if (!editable) {
                    return
                }
                // Clearing focus fires the focus listeners, which show field errors for invalid
                // input that the check below rejects silently.
                focusedChild?.clearFocus()
                val account = etAccount.text.toString().trim()
                val code = etCode.text.toString().trim()
                // Both conditions are needed: a valid number with a five-digit code does nothing.
                if (account.isMobile(mobileRegex) && code.length == 6) {
                    listener?.verifyCode(account, code, oldAccount.isEmpty())
                }
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        tvSubtitle = findViewById(R.id.tv_subtitle)
        rectAccount = findViewById(R.id.rect_account)
        rectCode = findViewById(R.id.rect_code)
        etAccount = findViewById(R.id.et_account)
        etCode = findViewById(R.id.et_code)
        btnGetCode = findViewById(R.id.btn_getCode)
        btnUpdate = findViewById(R.id.btn_update)
        tvTimer = findViewById(R.id.tv_timer)
        ivClose = findViewById(R.id.iv_close)
        ivFlag = findViewById(R.id.iv_flag)
        btnGetCode.setOnClickListener(this)
        btnUpdate.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        tvAccount = findViewById(R.id.tv_account)
        accountSection = findViewById(R.id.account_section)

        etAccount.filters = arrayOf(InputFilter.LengthFilter(Config.mobileMaxLength))
        // The code field is capped at six characters to match the length checks in onClick and the
        // watchers.
        etCode.filters = arrayOf(CharacterInputFilter("[^0-9]"), InputFilter.LengthFilter(6))

        // Tapping the sheet background drops focus, which runs the blur validation on the focused
        // field.
        findViewById<View>(R.id.container).setOnClickListener {
            if (editable) {
                focusedChild?.clearFocus()
            }
        }

        etAccount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This also runs when dismiss clears the text, so clearing the field gives it
                // focus.
                if (!etAccount.hasFocus()) {
                    etAccount.requestFocus()
                }
                rectAccount.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                if (s.toString().isMobile(mobileRegex)) {
                    setUpGetButton(true)
                    // The update button turns to the enabled colour only when the code is already
                    // complete. A valid number with a shorter code leaves its colour as it was.
                    if (etCode.text.toString().trim().length == 6) {
                        setButtonBackground(btnUpdate, true)
                    }
                } else {
                    setUpGetButton(false)
                    setButtonBackground(btnUpdate, false)
                }
            }
        })

        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!etCode.hasFocus()) {
                    etCode.requestFocus()
                }
                // The length is checked untrimmed here, unlike in onClick.
                if (s?.length == 6) {
                    rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                    if (etAccount.text.toString().trim().isMobile(mobileRegex)) {
                        setButtonBackground(btnUpdate, true)
                    }
                } else {
                    setButtonBackground(btnUpdate, false)
                }
            }
        })

        // On blur, an empty field asks for a number, a numeric entry that fails the regex is
        // reported as invalid, and any entry with non-digits gets the format error.
        etAccount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val account = etAccount.text.toString().trim()
                if (account.isEmpty()) {
                    rectAccount.setError(context.getString(R.string.error_field_input_mobile))
                } else if (!account.isMobile(mobileRegex)) {
                    if (account.isNumeric()) {
                        rectAccount.setError(context.getString(R.string.error_field_mobile_invalid))
                    } else {
                        rectAccount.setError(context.getString(R.string.error_field_invalid_format))
                    }
                }
            }
        }

        // Focusing the code field checks the number with the same rules, so skipping ahead still
        // flags a bad number. Leaving the code field with fewer than six characters flags the
        // code.
        etCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                rectCode.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                val account = etAccount.text.toString().trim()
                if (account.isEmpty()) {
                    rectAccount.setError(context.getString(R.string.error_field_input_mobile))
                } else if (!account.isMobile(mobileRegex)) {
                    if (account.isNumeric()) {
                        rectAccount.setError(context.getString(R.string.error_field_mobile_invalid))
                    } else {
                        rectAccount.setError(context.getString(R.string.error_field_invalid_format))
                    }
                }
            } else {
                if (etCode.text.toString().trim().length < 6) {
                    rectCode.setError(context.getString(R.string.error_field_veficifation_invalid))
                }
            }
        }
    }

    /**
     * Setting the timer to null makes the next restart build a new timer with a new duration.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener) {
        this.listener = listener
    }

    /**
     * 设置获取验证码按钮是否可点击及其背景色
     */
    fun setUpGetButton(enable: Boolean) {
        // A request to enable is ignored while the countdown runs.
        if (enable && !isRunning) {
            btnGetCode.isClickable = true
            btnGetCode.delegate.setBackgroundColor(resources.getColor(R.color.primaryColor))
        } else {
            btnGetCode.isClickable = false
            btnGetCode.delegate.setBackgroundColor(resources.getColor(R.color.primaryColorA30))
        }
    }

    interface OnClickButtonListener {
        /**
         * register is true when setAccount received an empty current number.
         */
        fun getCode(account: String, register: Boolean)
        fun verifyCode(account: String, code: String, register: Boolean)
    }
}
