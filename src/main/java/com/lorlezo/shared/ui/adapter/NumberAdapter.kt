/*
 * Adapts a CharArray to a BaseAdapter, one cell per character in array order, so an empty array
 * yields no cells.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lorlezo.shared.databinding.ItemGridNumberBinding

/**
 * Grid cells of the lucky-draw prize pool: one digit per cell.
 */
class NumberAdapter(val context: Context, private val digits: CharArray) : BaseAdapter() {
    override fun getCount(): Int = digits.size

    override fun getItem(position: Int): Any = digits[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Rebinds the recycled view when one is passed in; otherwise inflates a fresh cell without
        // attaching it to the parent.
        val binding = convertView?.let { ItemGridNumberBinding.bind(it) }
            ?: ItemGridNumberBinding.inflate(LayoutInflater.from(context), parent, false)
        // Each Char is shown as a one-character string, so '7' becomes "7".
        binding.number.text = digits[position].toString()
        return binding.root
    }
}
