/*
 * Shows an attached popup listing the regions held in RegionManager.serviceRegion, and reports the
 * one the user taps. setData copies the map's values into datas, and the lazy adapter binds that
 * list the first time it is used. A tap looks up the key and value at the same position, calls the
 * listener and closes the popup.
 */
package com.lorlezo.rentelix.ui.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.http.dp2px
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region
import com.lorlezo.rentelix.ui.adapter.RegionAdapter
import com.lorlezo.rentelix.util.RegionManager
import com.lxj.xpopup.core.AttachPopupView

class RegionPicker(context: Context): AttachPopupView(context) {
    private var datas: MutableList<Region> = mutableListOf()

    /**
     * The list is captured at first access, so setData must run before onCreate or setSelectedItem
     * first touches adapter.
     */
    private val adapter: RegionAdapter by lazy {
        RegionAdapter(R.layout.item_rv_region, datas)
    }
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * 点击列表条目时回调
         * @param key  区号
         * @param value 区号对应的 Region 对象
         */
        fun onItemClick(key: String, value: Region)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_region_alert
    }

    override fun onCreate() {
        super.onCreate()

        // 列表 key，即区号
        val keys = RegionManager.serviceRegion.keys.toMutableList()
        val rv = findViewById<RecyclerView>(R.id.rv)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        // Keys and values come from the same map, so the same position pairs a region with its own
        // key.
        adapter.setOnItemClickListener { adapter, view, position ->
            listener?.onItemClick(keys[position], datas[position])
            dismiss()
        }
    }
    /**
     * Refreshes rows on every showing, so a selection set through setSelectedItem is drawn.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, on a 1080px-wide screen where 32dp is 96px, the popup is 984px wide.
     */
    override fun getPopupWidth(): Int {
        // 屏幕宽度减去 32dp 边距
        return getScreenWidth(context) - context.dp2px(32f)
    }

    /**
     * Reassigning the field leaves an adapter that already exists holding the old list.
     */
    fun setData() {
        datas = RegionManager.serviceRegion.values.toMutableList()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setSelectedItem(area_code: String) {
        adapter.setCurrentItem(area_code)
    }

    // 获取屏幕宽度
    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}
