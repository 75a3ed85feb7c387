/*
 * Draws feature tiles in two sizes, picked by the view type the base adapter reports for each
 * item. Type 0 uses the large layout, sized so two tiles share the screen width. Type 1 uses the
 * small layout, sized so three share it. Each bind gives the icon a new rounded background tinted
 * with the item's color. A theme-colored outline appears only on checked small tiles.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.BusinessFeature
import com.lorlezo.shared.http.dp2px

/**
 * サポートカテゴリのAdapter
 *
 */
class SupportCategoryAdapter(data: MutableList<BusinessFeature>) :
    BaseMultiItemQuickAdapter<BusinessFeature, BaseViewHolder>(data) {

    /**
     * Only view types 0 and 1 are registered, each mapped to its own layout.
     */
    init {
        addItemType(0, R.layout.item_support_category)
        addItemType(1, R.layout.item_support_category_small)
    }

    private fun getDrawableResource(strokeWidth: Int, backgroundColor: Int, radius: Float): Drawable {
        // mutate() gives this tile its own drawable state, so the stroke, color and radius set
        // below do not change other tiles built from bg_stroke. The cast assumes bg_stroke is a
        // shape drawable, and any other kind throws ClassCastException.
        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_stroke)!!.mutate()
        val gradientDrawable: GradientDrawable = drawable as GradientDrawable
        gradientDrawable.setStroke(strokeWidth, context.resources.getColor(R.color.colorTheme))
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.cornerRadius = radius
        return gradientDrawable
    }

    /**
     * Returns the default display's width in pixels, which is the base for the tile-width math in
     * convert.
     */
    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    public override fun convert(helper: BaseViewHolder, item: BusinessFeature) {
        val icon = helper.getView<ImageView>(R.id.icon)
        val layoutParams = icon.layoutParams
        val strokeWidth: Int
        val radius: Float
        if (helper.itemViewType == 0) {
            strokeWidth = 0
            // The 48dp of spacing is taken off before splitting in two, with integer division. On
            // a 1080px-wide screen where dp2px(48) gives 144, the width is (1080 − 144) / 2 = 468.
            layoutParams.width = (getScreenWidth(context) - dp2px(context, 48f)) / 2
            radius = dp2px(context, 20f).toFloat()
        } else {
            // A stroke width of 0 draws no outline, so only checked small tiles show the theme
            // border.
            strokeWidth = if (item.checked) dp2px(context, 1f) else 0
            // The small layout splits the rest into three. With dp2px(49) = 147 on a 1080px
            // screen, (1080 − 147) / 3 = 311.
            layoutParams.width = (getScreenWidth(context) - dp2px(context, 49f)) / 3
            radius = dp2px(context, 15f).toFloat()
        }
        helper.setText(R.id.text, item.title)
        // item.id is used directly as the drawable resource for the icon.
        icon.setImageResource(item.id)
        icon.background = getDrawableResource(strokeWidth, context.resources.getColor(item.color), radius)
    }

}
