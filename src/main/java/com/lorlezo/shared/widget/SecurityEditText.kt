/*
 * A password field built by inflating its layout into this rounded linear layout. initView runs
 * from init, finds the container, the text input and the eye icon, and makes this widget the
 * icon's click listener. Each click flips flag and switches the input between masked and plain
 * text, with the icon following. reset returns it to empty and masked, and error text and style go
 * to the container.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import com.aries.ui.view.radius.RadiusLinearLayout
import com.lorlezo.shared.R

/**
 * 密码输入框
 */
class SecurityEditText @JvmOverloads constructor(

    context: Context?, attrs: AttributeSet? = null
) : RadiusLinearLayout(context, attrs), View.OnClickListener {

    /**
     * False means masked; reset and hide both put it back to false.
     */
    private var flag: Boolean = false

    private lateinit var rootView: MaterialConstraintLayout

    private lateinit var icon: ImageView
    private lateinit var input: EditText

    init {
        initView(context)
    }

    private fun hide(edit: EditText, img: ImageView) {
        edit.transformationMethod = PasswordTransformationMethod.getInstance()
        // Puts the caret after the last character, e.g. at 3 for "abc", so typing goes on at the
        // end after the switch.
        edit.setSelection(edit.text.toString().length)
        img.setImageResource(R.drawable.ic_password_hide)
    }

    private fun show(edit: EditText, img: ImageView) {
        edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
        edit.setSelection(edit.text.toString().length)
        img.setImageResource(R.drawable.ic_password_show)
    }

    fun getText(): String {
        // Leading and trailing spaces are dropped, so "  ab " gives "ab"; getView gives the raw
        // field.
        return input.text.toString().trim()
    }

    fun getView(): EditText = input

    /** getText() and getView(), for callers that read them as properties. */
    @get:JvmName("text")
    val text: String
        get() = getText()

    @get:JvmName("view")
    val view: EditText
        get() = input

    fun initView(context: Context?) {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the layout's children part of this widget, so the lookups
        // below find them.
        inflater.inflate(R.layout.view_security_edittext, this)

        rootView = findViewById(R.id.rootView)
        input = findViewById(R.id.edit_input)
        icon = findViewById(R.id.icon)

        // This class is the listener; onClick tells the icon apart by its id.
        icon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon -> {
                // Flipping before the check means the first click shows the text and the second
                // masks it again.
                flag = !flag

                if (flag) {
                    show(input, icon)
                } else {
                    hide(input, icon)
                }
            }
        }
    }

    fun reset() {
        // Clearing the text also forces the masked state, so the next click shows the text again.
        input.setText("")
        flag = false
        hide(input, icon)
    }

    fun setError(error: CharSequence) {
        rootView.setError(error)
    }

    fun setFlag(flag: MaterialConstraintLayout.Style, errorKeep: Boolean) {
        // The style and errorKeep are handed to the container unchanged.
        rootView.setFlag(flag, errorKeep)
    }

    fun setHintText(@StringRes resid: Int) {
        input.setHint(resid)
    }

    fun setStrokeColor(color: Int) {
    }

    fun setText(content: String) {
        input.setText(content)
    }
}
