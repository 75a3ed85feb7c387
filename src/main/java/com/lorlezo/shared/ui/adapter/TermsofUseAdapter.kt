/*
 * Shows terms-of-use entries in a list. The row layout is chosen by each Terms item's type, and
 * every row displays the item's content parsed as HTML.
 */
package com.lorlezo.shared.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Terms

class TermsofUseAdapter(data: MutableList<Terms>): BaseMultiItemQuickAdapter<Terms, BaseViewHolder>(data) {

  init {
    addItemType(1, R.layout.item_chapter)
    addItemType(2, R.layout.item_title)
    addItemType(3, R.layout.item_content)
    addItemType(4, R.layout.item_content2)
    addItemType(5, R.layout.item_content3)
  }

  override fun convert(holder: BaseViewHolder, item: Terms) {
    // All five registered layouts must contain a TextView with id text, because this lookup runs
    // for every type.
    val text = holder.getView<TextView>(R.id.text)
    text.text = Html.fromHtml(item.content)
  }
}
