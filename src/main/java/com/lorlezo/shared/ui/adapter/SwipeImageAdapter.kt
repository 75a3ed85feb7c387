/*
 * Shows banner slides whose data items are drawable resource ids. Each slide inflates
 * item_swipe_image, and Glide loads the id into its ImageView.
 */
package com.lorlezo.shared.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.youth.banner.adapter.BannerAdapter

/**
 * バナーのAdapter
 *
 */
class SwipeImageAdapter(mDatas: List<Int>) :
    BannerAdapter<Int, SwipeImageAdapter.BannerViewHolder>(mDatas) {

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        /**
         * attachToRoot is false because the banner's RecyclerView attaches the view itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: Int, position: Int, size: Int) {
        // The Int data is passed to Glide as a resource id.
        val imageView = holder.itemView.findViewById<View>(R.id.swipe_image) as ImageView
        Glide.with(imageView.context).load(data).into(imageView)
    }

}
