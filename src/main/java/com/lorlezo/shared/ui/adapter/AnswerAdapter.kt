/*
 * Binds editable answer options into rows, and text watchers write each edit back into the row's
 * Answer. A full bind resets the row to a clean, error-free state and swaps in new watchers. A
 * payload bind applies validation: the name needs at least 2 characters, and the description, when
 * enabled, needs at least 5. Failing fields get a red stroke and an error text. The watchers only
 * clear errors once a field reaches its minimum; showing errors happens only in the payload bind.
 */
package com.lorlezo.shared.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.LayoutRes
import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Answer

class AnswerAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Answer>) :
    BaseQuickAdapter<Answer, BaseViewHolder>(layoutResId, data) {


    /**
     * Read only while binding, so rows already on screen reflect a change made through
     * hasDescription only after they are rebound.
     */
    private var hasDes: Boolean = false

    fun hasDescription(b: Boolean) {
        this.hasDes = b
    }

    override fun convert(holder: BaseViewHolder, item: Answer) {

        val tv_title = holder.getView<RadiusEditText>(R.id.et_name)
        val tv_description = holder.getView<RadiusEditText>(R.id.et_description)

        // Without descriptions, both the option label and the description field are hidden.
        holder.setGone(R.id.tv_label, !hasDes)
        holder.setGone(R.id.et_description, !hasDes)

        (tv_title.getTag(R.id.et_name) as? TextWatcher)?.let { tv_title.removeTextChangedListener(it) }
        (tv_description.getTag(R.id.et_description) as? TextWatcher)?.let {
            tv_description.removeTextChangedListener(it)
        }

        // The old watchers were removed just above this call. Otherwise setText on a recycled view
        // would fire the previous item's watcher and overwrite that Answer with this item's text.
        tv_title.setText(item.name)
        tv_description.setText(item.description)

        // A full bind always starts without errors and with grey strokes.
        holder.setGone(R.id.tv_choice_error_message, true)
        holder.setGone(R.id.tv_desc_error_message, true)

        tv_title.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
        tv_description.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
        // The label is numbered from one, so position 0 shows option "1".
        holder.setText(
            R.id.tv_label,
            context.getString(
                R.string.suggest_quickpoll_answer_option,
                (holder.absoluteAdapterPosition + 1).toString()
            )
        )
        if (hasDes) {
            tv_title.hint = context.getString(R.string.suggest_quickpoll_quiz_choice)
        } else {
            tv_title.hint = context.getString(
                R.string.suggest_quickpoll_answer_option,
                (holder.absoluteAdapterPosition + 1).toString()
            )
        }

        val titleWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Once the name reaches 2 characters the error is cleared. Deleting back below 2 does
            // not show it again. item.name is updated on every change, even to an empty string.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.length >= 2) {
                    tv_title.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
                    holder.setGone(R.id.tv_choice_error_message, true)
                }
                item.name = text
            }

        }
        tv_title.addTextChangedListener(titleWatcher)
        // The watcher is stored in a tag keyed by the view id, so the next full bind can find and
        // remove it.
        tv_title.setTag(R.id.et_name, titleWatcher)

        val descriptionWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Mirrors the name watcher, but with a 5-character threshold for the description.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.length >= 5) {
                    tv_description.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
                    holder.setGone(R.id.tv_desc_error_message, true)
                }
                item.description = text
            }

        }
        tv_description.addTextChangedListener(descriptionWatcher)
        tv_description.setTag(R.id.et_description, descriptionWatcher)

    }

    /**
     * Applies validation to an already bound row. For example, name "A" (length 1) gets a red
     * stroke and a visible error, and a description "abcd" turns red only when hasDes is true.
     * With hasDes false, the description error stays hidden and its stroke stays grey.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Answer,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        val tv_title = holder.getView<RadiusEditText>(R.id.et_name)
        val tv_description = holder.getView<RadiusEditText>(R.id.et_description)

        holder.setGone(R.id.tv_choice_error_message, item.name.length >= 2)
        holder.setGone(R.id.tv_desc_error_message, !hasDes || item.description.length >= 5)

        if (item.name.length < 2) {
            tv_title.delegate.setStrokeColor(context.resources.getColor(R.color.colorRed))
        } else {
            tv_title.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
        }

        if (hasDes && item.description.length < 5) {
            tv_description.delegate.setStrokeColor(context.resources.getColor(R.color.colorRed))
        } else {
            tv_description.delegate.setStrokeColor(context.resources.getColor(R.color.colorLightGrey))
        }
    }
}
