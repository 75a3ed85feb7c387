/*
 * A pull-to-refresh header that inflates layout_refresh_header into itself and plays a GIF in its
 * image view through Glide. Its title changes as the refresh layout reports states. It shows the
 * pull-down label while idle or pulling, and the start label once the user releases or refreshing
 * begins.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's pull-to-refresh header (layout_refresh_header): the flying mascot GIF above a line
 * that says to pull down, then that loading has started.
 */
class MacaronRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Inflating with attachToParent true adds the layout's views straight into this component.
     */
    private val bind = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Loading with the application context keeps the Glide request from following the
        // lifecycle of any one activity.
        Glide.with(context.applicationContext).asGif().load(R.drawable.img_ello_fly).into(bind.gifImg)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Any other state, such as finishing, leaves the last title in place.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh ->
                bind.tvTitle.setText(R.string.label_loading_pull_down)
            RefreshState.RefreshReleased, RefreshState.Refreshing ->
                bind.tvTitle.setText(R.string.label_loading_start)
            else -> {}
        }
    }
}
