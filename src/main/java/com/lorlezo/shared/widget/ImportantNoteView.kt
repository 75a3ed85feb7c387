/*
 * Inflates a note layout into itself and sets its message text. Both setText overloads return the
 * view, so calls can be chained.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.lorlezo.shared.R

class ImportantNoteView : RelativeLayout {
    private var tvNote: TextView? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context?) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_important_note, this)
        // If the layout has no tv_note, this stays null and both setText calls do nothing.
        tvNote = findViewById(R.id.tv_note)
    }

    fun setText(message: String): ImportantNoteView {
        if (tvNote != null) {
            tvNote?.setText(message)
        }
        return this
    }

    /**
     * The string resource is resolved by the TextView itself.
     */
    fun setText(@StringRes resid: Int): ImportantNoteView {
        if (tvNote != null) {
            tvNote?.setText(resid)
        }
        return this;
    }
}
