/*
 * Adapts a fixed list of SNS entries to a BaseAdapter, one cell per entry in list order, with each
 * position doubling as its item id.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lorlezo.shared.data.SNS
import com.lorlezo.shared.databinding.ItemGridIconBinding

/**
 * Grid cells of the share popup: each app's icon above its name.
 */
class AppIconAdapter(val context: Context, private val sns: List<SNS>) : BaseAdapter() {
    override fun getCount(): Int = sns.size

    override fun getItem(position: Int): Any = sns[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is rebound rather than inflated again; a new cell is inflated with
        // attachToRoot false so the grid attaches it itself.
        val binding = convertView?.let { ItemGridIconBinding.bind(it) }
            ?: ItemGridIconBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.icon.text = sns[position].name
        // The entry's id is used as a drawable resource id for the top slot; the zeros leave the
        // other sides empty.
        binding.icon.setCompoundDrawablesWithIntrinsicBounds(0, sns[position].id, 0, 0)
        return binding.root
    }
}
