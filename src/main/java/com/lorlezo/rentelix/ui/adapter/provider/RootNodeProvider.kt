/*
 * Binds top-level comment rows in a node-based list adapter: each RootNode's comment supplies
 * avatar, content, relative time, like count, like state and the visibility of the delete and
 * set-top buttons. The full convert builds the whole row, and the payload convert redraws only the
 * like area or the button visibility. The enabled flag is set through active() and read on every
 * full bind. Long content is cut after the first layout pass, with a tappable label that expands
 * it in place.
 */
package com.lorlezo.rentelix.ui.adapter.provider

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.util.compareHour
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.widget.MarkerViewSpan
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.node.RootNode

/**
 * Row view type 1, inflated from comment_item.
 */
class RootNodeProvider : BaseNodeProvider() {

    /**
     * Read only by the full convert, so rows already bound keep their buttons until they are bound
     * again.
     */
    private var enabled = false

    /**
     * Holds the layout's original maxLines, taken on the first bind. Tapping the expand label sets
     * maxLines to Int.MAX_VALUE on a view that may be recycled, so each later bind puts this value
     * back.
     */
    private var contentMaxLines: Int? = null

    private fun getDefaultProfilePhoto(userName: String?): Int {
        // Maps the name's first character code into 1..6. For example 'A' is 65, 65 % 6 = 5, plus
        // 1 gives 6, which picks profile_pic_6. A null or empty name gives 0, which picks picture
        // 1.
        val randomPic = (userName?.firstOrNull()?.toInt() ?: 0) % 6 + 1

        return when (randomPic) {
            1 -> R.drawable.profile_pic_1
            2 -> R.drawable.profile_pic_2
            3 -> R.drawable.profile_pic_3
            4 -> R.drawable.profile_pic_4
            5 -> R.drawable.profile_pic_5
            6 -> R.drawable.profile_pic_6
            else -> R.drawable.profile_pic_1
        }
    }

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.comment_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val rootEntity = (item as RootNode).comment
        val contentText = helper.getView<TextView>(R.id.comment_content)
        // Takes the view's current maxLines only while nothing is cached yet, and stores it for
        // later binds.
        contentText.maxLines = contentMaxLines ?: contentText.maxLines.also { contentMaxLines = it }

        val defaultPic = helper.getView<ImageView>(R.id.comment_user_avatar)
        val defaultProfilePhoto = getDefaultProfilePhoto(rootEntity.user_name)
        // The same drawable serves as placeholder and error image, so a missing or failed avatar
        // URL still shows a stable default for that name.
        Glide
            .with(context)
            .load(rootEntity.user_avatar)
            .placeholder(defaultProfilePhoto)
            .error(defaultProfilePhoto)
            .into(defaultPic)

        // 置顶 标签
        val markerView = LayoutInflater.from(context).inflate(R.layout.top_marker, null)
        val builder = SpannableStringBuilder()
        if (rootEntity.is_best) {
            // The span covers only index 0, so the first space is drawn as the marker view and the
            // second space separates it from the text.
            builder.append("  ")
            builder.setSpan(MarkerViewSpan(markerView), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(rootEntity.content)
            helper.setBackgroundColor(
                R.id.comment_item,
                context.resources.getColor(R.color.theme_color_15)
            )
        } else {
            builder.append(rootEntity.content)
            helper.setBackgroundColor(
                R.id.comment_item,
                context.resources.getColor(R.color.theme_color_6)
            )
        }
        contentText.text = builder
        val ellipsizeText =
            context.getString(R.string.label_more)
        // Runs after the text is assigned, because it measures the layout that this text produces.
        setEllipsize(
            contentText,
            builder,
            ellipsizeText,
            context.resources.getColor(R.color.theme_color_1)
        )

        // 发帖时间
        val duration = rootEntity.created_at.compareHour()

        // Picks the largest unit that stays under its limit. For example 90 minutes fails the
        // seconds and minutes checks, and toHours() gives 1, shown as "1" + hour + before. Seven
        // days or more shows the date instead.
        if (duration.seconds < 60) {
            helper.setText(
                R.id.comment_time,
                duration.seconds.toString() + context.getString(R.string.second) + context.getString(
                    R.string.before
                )
            )
        } else if (duration.toMinutes() < 60) {
            helper.setText(
                R.id.comment_time,
                duration.toMinutes().toString() + context.getString(R.string.minute) + context.getString(
                    R.string.before
                )
            )
        } else if (duration.toHours() < 24) {
            helper.setText(
                R.id.comment_time,
                duration.toHours().toString() + context.getString(R.string.hour) + context.getString(
                    R.string.before
                )
            )
        } else if (duration.toDays() < 7) {
            helper.setText(
                R.id.comment_time,
                duration.toDays().toString() + context.getString(R.string.day) + context.getString(
                    R.string.before
                )
            )
        } else {
            helper.setText(R.id.comment_time, rootEntity.created_at.parseUTC("yyyy.MM.dd"))
        }

        // 用户名
        helper.setText(R.id.comment_user_name, rootEntity.user_name)

        // 点赞数
        val likeCountText = helper.getView<TextView>(R.id.like_button_comment)
        // A count of zero shows the word "like" instead of "0".
        if (rootEntity.like_count == 0) {
            likeCountText.text = context.getString(R.string.like)
        } else {
            likeCountText.text = rootEntity.like_count.toString()
        }

        // 点赞状态
        if (rootEntity.is_my_like) {
            likeCountText.setTextColor(context.resources.getColor(R.color.theme_color_2))
            val drawable = context.resources.getDrawable(R.drawable.liked)
            // setCompoundDrawables draws with the bounds it is given, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            likeCountText.setCompoundDrawables(drawable, null, null, null)
        } else {
            likeCountText.setTextColor(context.resources.getColor(R.color.theme_color_1))
            val drawable = context.resources.getDrawable(R.drawable.unlike)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            likeCountText.setCompoundDrawables(drawable, null, null, null)
        }

        // 置顶/删除帖子
        helper.setGone(R.id.comment_del_root_button, !enabled)
        // setGone(id, true) hides the view. When enabled, set-top shows for any comment that is
        // not deleted and has a non-empty user_id. Otherwise the user's own comments are hidden as
        // well.
        if (enabled) {
            helper.setGone(
                R.id.comment_set_top_button,
                !(!rootEntity.is_deleted && !(rootEntity.user_id.isNullOrEmpty()))
            )
        } else {
            helper.setGone(
                R.id.comment_set_top_button,
                !(!rootEntity.is_deleted && !(rootEntity.user_id.isNullOrEmpty()) && !rootEntity.is_my_comment)
            )
        }
    }

    /**
     * Partial refresh, keyed by the first payload: 1 redraws the like count and state, 2 replaces
     * the content and hides set-top for deleted comments, and 3 shows the delete button.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        item as RootNode
        val rootEntity = item.comment
        if (payloads[0] == 1) {
            val likeCountText = helper.getView<TextView>(R.id.like_button_comment)

            if (rootEntity.like_count == 0) {
                likeCountText.text = context.getString(R.string.like)
            } else {
                likeCountText.text = rootEntity.like_count.toString()
            }

            if (rootEntity.is_my_like) {
                likeCountText.setTextColor(context.resources.getColor(R.color.theme_color_2))
                val drawable = context.resources.getDrawable(R.drawable.liked)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                likeCountText.setCompoundDrawables(drawable, null, null, null)
            } else {
                likeCountText.setTextColor(context.resources.getColor(R.color.theme_color_1))
                val drawable = context.resources.getDrawable(R.drawable.unlike)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                likeCountText.setCompoundDrawables(drawable, null, null, null)
            }

        } else if (payloads[0] == 2) {
            // Sets plain content, so neither the marker span nor the ellipsize pass runs here.
            helper.setText(R.id.comment_content, item.comment.content)
            helper.setGone(R.id.comment_set_top_button, (rootEntity.is_deleted))
        } else if (payloads[0] == 3) {
            helper.setGone(R.id.comment_del_root_button, false)
            helper.setGone(R.id.comment_set_top_button, (rootEntity.is_deleted))
        }
    }

    fun active(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Cuts the text to fit maxLines and appends a clickable label that restores the full text. It
     * waits for a global layout so the line count and width are known.
     */
    private fun setEllipsize(
        textview: TextView,
        originalText: SpannableStringBuilder,
        ellipsizeText: String,
        color: Int
    ) {
        textview.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                var content = originalText
                // With no layout yet, content stays the original text and is simply set again
                // below.
                if (textview.layout != null) {
                    val lineCount: Int =
                        textview.layout.lineCount
                    if (lineCount > textview.maxLines) {
                        val paint = textview.paint
                        // Estimates the space left for the text as the usable width per line times
                        // maxLines, minus one text-size per label character plus one. For example,
                        // with width 1000, padding 20 + 20, 3 lines, textSize 40 and a 4-character
                        // label: 960 × 3 − 40 × 5 = 2680 px.
                        val width =
                            (textview.width - textview.paddingLeft - textview.paddingRight
                                    ) * textview.maxLines - paint.textSize * (ellipsizeText.length + 1)
                        val ellipsize =
                            TextUtils.ellipsize(
                                originalText,
                                paint,
                                width,
                                TextUtils.TruncateAt.END
                            )

                        content = SpannableStringBuilder(ellipsize).append(ellipsizeText)
                        content.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Lifting the line limit before setting the text keeps the
                                // expanded text from being clipped again.
                                textview.maxLines = Int.MAX_VALUE
                                textview.text = originalText
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                ds.isUnderlineText = false
                                ds.clearShadowLayer()
                            }
                        }, content.length - ellipsizeText.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                textview.text = content
                textview.highlightColor = Color.TRANSPARENT
                // ClickableSpan receives taps only through a LinkMovementMethod. The transparent
                // highlight hides the tap flash.
                textview.movementMethod = LinkMovementMethod.getInstance()
                textview.isFocusable = false
                // Unregisters after the first pass, so each bind trims once and later layouts do
                // not cut the expanded text again.
                textview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
