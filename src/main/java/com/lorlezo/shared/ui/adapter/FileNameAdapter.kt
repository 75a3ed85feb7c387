/*
 * Shows a list of file names, one text per row, and registers the delete icon so its taps reach
 * the adapter's child-click listener.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.FileName

class FileNameAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<FileName>) :
    BaseQuickAdapter<FileName, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: FileName) {
        holder.setText(R.id.tv_fileName, item.file_name)
    }
}
