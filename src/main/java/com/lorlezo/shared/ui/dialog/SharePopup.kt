/*
 * Shows a bottom sheet grid of SNS entries, drawn by AppIconAdapter in a configurable number of
 * columns. A tapped cell's position goes to an optional listener while the popup stays open. Only
 * the close icon dismisses it.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.widget.GridView
import android.widget.ImageView
import com.lorlezo.shared.R
import com.lorlezo.shared.data.SNS
import com.lorlezo.shared.ui.adapter.AppIconAdapter
import com.lxj.xpopup.core.BottomPopupView

class SharePopup: BottomPopupView {

    private var listener: OnItemClickListener? = null
    /**
     * Only the constructors that take a list set this, and onCreate reads it, so a popup built
     * from a context alone throws on creation.
     */
    private lateinit var sns: List<SNS>
    /**
     * Three columns unless the three-argument constructor supplies another count.
     */
    private var numColumns = 3

    constructor(context: Context) : super(context)

    constructor(context: Context, sns: List<SNS>): super(context){
        this.sns = sns
    }

    constructor(context: Context, sns: List<SNS>, numColumns: Int): super(context){
        this.sns = sns
        this.numColumns = numColumns
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val gridView = findViewById<GridView>(R.id.gridView)
        gridView.numColumns = numColumns
        gridView.adapter = AppIconAdapter(context, sns)
        // The grid index is passed on unchanged, and the popup is not dismissed here.
        gridView.setOnItemClickListener { _, _, position, _ ->
            listener?.onItemClick(position)
        }

        ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }
}
