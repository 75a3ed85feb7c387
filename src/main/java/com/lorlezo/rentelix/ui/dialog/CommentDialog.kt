/*
 * Bottom-sheet style dialog for writing a comment of 5 to maxNumber characters. It shows a live
 * counter, grows the input with its line count, and passes valid trimmed text to the
 * OnTextSendListener. The constructor inflates and wires the views, then sizes the window. It
 * closes on the keyboard send action, on the back key, or when the soft keyboard goes from shown
 * to hidden, which it tracks through mLastDiff. Each show() clears the text and error state.
 */
package com.lorlezo.rentelix.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.aries.ui.view.radius.RadiusEditText
import com.lorlezo.shared.http.dp2px
import com.lorlezo.rentelix.R

class CommentDialog(private val mContext: Context, theme: Int) : AppCompatDialog(mContext, theme) {
    var etComment: RadiusEditText? = null
    var tvErrorMessage: TextView? = null
    /**
     * Read by the counter, the watcher and the submit check. The counter text is set once during
     * construction, so a later change only shows up after typing.
     */
    var maxNumber = 300
    private var tvSubmit: TextView? = null
    private var imm: InputMethodManager? = null
    /**
     * The keyboard height from the previous layout pass, 0 while hidden.
     */
    private var mLastDiff = 0
    private var mOnTextSendListener: OnTextSendListener? = null

    init {
        init()
        setLayout()
    }

    private fun init() {
        setContentView(R.layout.dialog_comment)
        etComment = findViewById(R.id.dialog_comment_et)
        etComment?.requestFocus()
        val tvNumber = findViewById<TextView>(R.id.tv_number)
        tvErrorMessage = findViewById(R.id.popup_error_message)
        tvNumber?.text = "0/$maxNumber"
        val dialogLayout = findViewById<RelativeLayout>(R.id.dialog_layout)
        etComment?.addTextChangedListener(object :TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val textLength = s?.length
                tvNumber?.text = "$textLength/$maxNumber"
                if (textLength != null) {
                    // Only clears the error once the length is valid. Errors are raised only on
                    // submit. The untrimmed length is checked here, while submit checks the
                    // trimmed text.
                    if (textLength in 5..maxNumber){
                        tvErrorMessage?.visibility = View.GONE
                        etComment?.delegate?.setStrokeColor(
                            context.resources.getColor(
                                R.color.theme_color_2
                            )
                        )
                    }
                }
                // 输入框高度随行数变化, 最小 72dp
                etComment?.let{
                    // Example: 3 lines at 50px plus 20px top and bottom padding gives 190px.
                    // Anything at or under 72dp is held at 72dp.
                    var textHeight: Int =  it.lineCount * it.lineHeight +it.paddingTop+it.paddingBottom
                    val minHeight = dp2px(context,72f)

                    val params = it.layoutParams
                    params.height = if(textHeight <= minHeight) minHeight else textHeight
                    it.layoutParams = params
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // 发送
        tvSubmit = findViewById(R.id.dialog_comment_tv_send)
        tvSubmit?.setOnClickListener {
            // Leading and trailing spaces are trimmed, so a message padded to five characters with
            // spaces is still rejected as too short.
            val msg = etComment?.text.toString().trim()
            when {
                msg.length < 5 -> {
                    tvErrorMessage?.setText(R.string.min_5_letters)
                    tvErrorMessage?.visibility = View.VISIBLE
                    etComment?.delegate?.setStrokeColor(context.resources.getColor(R.color.c8f8f8f))
                }
                msg.length > maxNumber -> {
                    tvErrorMessage?.setText(R.string.comment_input_too_many)
                    tvErrorMessage?.visibility = View.VISIBLE
                    etComment?.delegate?.setStrokeColor(context.resources.getColor(R.color.c8f8f8f))
                }
                else -> {
                    // Valid text goes to the listener, and the dialog stays open.
                    mOnTextSendListener?.onTextSend(msg)
                }
            }
        }
        // dialog消失
        imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etComment?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                dismiss()
            }
            // Returning false leaves the action to the default handling.
            false
        }

        // 输入框位置
        dialogLayout!!.addOnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val r = Rect()
            //获取当前界面可视部分
            this.window!!.decorView.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight = this.window!!.decorView.rootView.height
            //此处就是用来获取键盘的高度的，在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val diff = screenHeight - r.bottom
            // Dismisses only on the change from a positive height to none. This covers the user
            // hiding the keyboard, and does not fire on the first layout before the keyboard
            // appears.
            if (diff <= 0 && mLastDiff > 0) {
                dismiss()
            }
            mLastDiff = diff
        }
        setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    event.repeatCount == 0) {
                // repeatCount 0 reacts to the first back event only. Returning false keeps the
                // default key handling as well.
                dismiss()
            }
            false
        }
    }

    /**
     * Anchors the dialog at the bottom, full width and as tall as its content, and asks for the
     * keyboard to be visible when it opens.
     */
    private fun setLayout() {
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        setCancelable(true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun dismiss() {
        super.dismiss()
        // Resetting the value lets the next show start from a hidden keyboard, so the first
        // keyboard-hidden check is not triggered by an old height.
        mLastDiff = 0
    }

    fun setHint(message: CharSequence) {
        etComment?.hint = message
    }

    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener) {
        this.mOnTextSendListener = onTextSendListener
    }

    override fun show() {
        super.show()
        // Clearing the text runs the watcher with length 0, which is outside 5..maxNumber, so the
        // error and stroke colour are reset explicitly below.
        etComment?.setText("")
        tvErrorMessage?.visibility = View.GONE
        etComment?.delegate?.setStrokeColor(
            context.resources.getColor(R.color.theme_color_2)
        )
    }

    interface OnTextSendListener {
        fun onTextSend(msg: String)
    }
}
