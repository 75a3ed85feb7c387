/*
 * An attached popup that lists integers through a CategoryAdapter and reports the tapped value to
 * a listener before dismissing. setData keeps its own copy in datas next to the adapter's list,
 * and the click handler reads from that copy by position.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.R
import com.lorlezo.shared.ui.adapter.CategoryAdapter
import com.lxj.xpopup.core.AttachPopupView

class PickPopup(context: Context) : AttachPopupView(context) {
    private var datas = mutableListOf<Int>()
    private var listener: OnItemClickListener? = null

    /**
     * The adapter is created on first access, which can be setData or setSelectedItem before
     * onCreate, so data can be given before the popup is shown.
     */
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(R.layout.item_category, datas)
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Rebinds all rows after showing, so state changed through setData or setSelectedItem
        // while the popup was hidden is drawn.
        adapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pick
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(datas[position])
            dismiss()
        }
    }

    fun setData(elements: List<Int>) {
        datas.clear()
        datas.addAll(elements)
        adapter.setList(elements)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setSelectedItem(item: Int) {
        adapter.setCurrentItem(item)
    }

    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }
}
