/*
 * Shows quickpoll choices as checkable rows and keeps the checked adapter positions in a
 * SparseBooleanArray, in single-choice or multi-choice mode. Binding reads each row's state from
 * that array, clicks write it back, and getSelectedItems reports the positions from it.
 */
package com.lorlezo.shared.ui.adapter

import android.util.SparseBooleanArray
import android.widget.CheckedTextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.QuickpollChoice

class QuickpollChoiceAdapter(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<QuickpollChoice>
) :
    BaseQuickAdapter<QuickpollChoice, BaseViewHolder>(layoutResId, data) {

    private var checkedItems = SparseBooleanArray()
    private var isSingleMode = false

    override fun convert(holder: BaseViewHolder, item: QuickpollChoice) {
        val check = holder.getView<CheckedTextView>(R.id.text1)
        check.text = item.name
        val pos = holder.absoluteAdapterPosition
        // Positions that have never been clicked default to unchecked.
        check.isChecked = checkedItems[pos, false]
        if (isSingleMode) {
            check.setOnClickListener {
                toggleSelection(pos)
            }
        } else {
            // In multi-choice mode a click flips both the view and the stored flag without
            // rebinding the list.
            check.setOnClickListener {
                val isChecked = check.isChecked
                check.isChecked = !isChecked
                checkedItems.put(pos, !isChecked)
            }
        }
    }

    private fun toggleSelection(position: Int) {
        if (isSingleMode) {
            // Because the array is cleared first, the lookup below always finds false. The clicked
            // position becomes the only checked one, and tapping it again keeps it checked.
            checkedItems.clear()
            val isChecked = checkedItems[position, false]
            checkedItems.put(position, !isChecked)
            notifyDataSetChanged()
        }
    }

    fun setSingleSelectionMode(enabled: Boolean) {
        isSingleMode = enabled
        if (!enabled) {
            // Switching to multi-choice mode drops all checks, while switching to single mode
            // keeps them.
            checkedItems.clear()
        }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<Int> {
        val items = mutableListOf<Int>()
        for (i in 0 until checkedItems.size()) {
            val key = checkedItems.keyAt(i)
            // Unchecked positions stay in the array as false, so only true entries are returned,
            // in ascending key order.
            if (checkedItems[key]) {
                items.add(key)
            }
        }
        return items
    }
}
