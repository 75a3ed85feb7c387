package com.lorlezo.shared.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half of px on every side of each item, so neighbours are px apart. Offsets of several
 * decorations add up, so a negative px narrows the gaps an earlier one made.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
