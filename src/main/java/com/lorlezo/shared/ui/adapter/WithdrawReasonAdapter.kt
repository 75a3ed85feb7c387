/*
 * Supplies withdraw reasons to an AdapterView. It inflates the given layout resource for each row
 * and writes each reason's text into that row's CheckedTextView.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.lorlezo.shared.R
import com.lorlezo.shared.data.WithdrawReason

class WithdrawReasonAdapter(
    val context: Context,
    private val resource: Int,
    private val objects: List<WithdrawReason>
) :
    BaseAdapter() {
    override fun getCount(): Int {
        return objects.size
    }

    override fun getItem(position: Int): Any {
        return objects[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they do not follow an item when the list order changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is. Only the text of its CheckedTextView with id text1 is
        // overwritten, so that view must exist in the resource layout.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<CheckedTextView>(R.id.text1).apply {
            text = objects[position].reason
        }
        return view
    }
}
