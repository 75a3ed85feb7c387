/*
 * Supplies banner slides from maps of drawable resource id to caption. Each page inflates
 * item_gallery and fills its image and text from one map.
 */
package com.lorlezo.shared.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.R
import com.youth.banner.adapter.BannerAdapter

class GalleryAdapter(mDatas: List<Map<Int, String>>) :
    BannerAdapter<Map<Int, String>, GalleryAdapter.BannerViewHolder>(mDatas) {

    inner class BannerViewHolder(@NonNull view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: Map<Int, String>, position: Int, size: Int) {
        val image: View = holder.itemView.findViewById(R.id.swipe_image)
        val tvTitle: View = holder.itemView.findViewById(R.id.tv_intro)
        // Each map entry overwrites the views set by the previous one, so the slide shows the last
        // entry the map yields. With one entry per map, the key becomes the image and the value
        // the caption.
        for ((k, v) in data) {
            (image as ImageView).setImageResource(k)
            (tvTitle as TextView).text = v
        }
    }
}
