/*
 * Draws one reply row (view type 2) of the comment list. The reply text is clipped to its line
 * limit and ends in a clickable label that expands it; Glide loads the avatar, with a fallback
 * picked from the user name; the row also shows a relative upload time, a like count with its
 * icon, and a menu whose visibility depends on the flag set through active. The full convert binds
 * the whole row, while the payload convert redraws only the likes (1), the content and menu (2) or
 * the action layout (3).
 */
package com.lorlezo.rentelix.ui.adapter.provider

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.node.ChildNode

class ChildNodeProvider : BaseNodeProvider() {
    /**
     * Set only through active; convert reads it to decide whether the action layout and menu are
     * shown.
     */
    private var enabled = false

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_reply_content

    /**
     * Picks one of six default avatars from the first character's code modulo 6; a null or empty
     * name gives 0, which maps to default_photo1. E.g. 'A' is 65, 65 % 6 = 5 and 5 + 1 = 6, so
     * default_photo6.
     */
    private fun getDefaultProfilePhoto(userName: String?): Int {
        val number = (userName?.firstOrNull()?.toInt())?.rem(6) ?: 0

        return when (number + 1) {
            2 -> R.drawable.default_photo2
            3 -> R.drawable.default_photo3
            4 -> R.drawable.default_photo4
            5 -> R.drawable.default_photo5
            6 -> R.drawable.default_photo6
            else -> R.drawable.default_photo1
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val comment = (item as ChildNode).comment

        // The expand click stores the earlier maxLines in a tag; restoring it here makes a
        // recycled, expanded view clip again.
        val chidlTitle = helper.getView<TextView>(R.id.reply_text) // reply
        (chidlTitle.getTag(R.id.reply_text) as? Int)?.let { chidlTitle.maxLines = it }
        // Replies addressed to a user get an "@name " prefix; this same builder later serves as
        // the expanded text.
        val chidlEllipsize = SpannableStringBuilder(
            if (comment.reply_to_user_name.isNullOrEmpty()) comment.content else "@${comment.reply_to_user_name} ${comment.content}"
        )
        chidlTitle.text = chidlEllipsize
        val ellipsizeText = context.getString(R.string.label_more)
        // Clipping is deferred to a layout listener, because line count and width are unknown
        // until the view is measured.
        setEllipsize(chidlTitle, chidlEllipsize, ellipsizeText, context.resources.getColor(R.color.blue_text))
        val chidlImage = helper.getView<ImageView>(R.id.iv_image)
        var defaultImage =
            getDefaultProfilePhoto(comment.user_name)

        // The same default drawable is used while loading and on error, so a recycled row shows it
        // instead of the old avatar.
        Glide.with(context).load(comment.user_avatar)
            .placeholder(defaultImage)
            .error(defaultImage)
            .into(chidlImage)
        // The elapsed time picks the unit: seconds under 60 s, minutes under 60 min, hours under
        // 24 h, days under 7 d, and from 7 days the date as yyyy.MM.dd. E.g. 90 minutes gives 1
        // hour.
        val duration = compareHour(comment.created_at)
        if (duration.seconds < 60) {
            helper.setText(
                R.id.tv_upload_date,
                "${duration.seconds}${context.getString(R.string.before_second)}${context.getString(
                    R.string.before_verb
                )}"
            )
        } else if (duration.toMinutes() < 60) {
            helper.setText(
                R.id.tv_upload_date,
                "${duration.toMinutes()}${context.getString(R.string.before_minute)}${context.getString(
                    R.string.before_verb
                )}"
            )

        } else if (duration.toHours() < 24) {
            helper.setText(
                R.id.tv_upload_date,
                "${duration.toHours()}${context.getString(R.string.before_hour)}${context.getString(
                    R.string.before_verb
                )}"
            )
        } else if (duration.toDays() < 7) {
            helper.setText(
                R.id.tv_upload_date,
                "${duration.toDays()}${context.getString(R.string.before_day)}${context.getString(
                    R.string.before_verb
                )}"
            )
        } else {
            helper.setText(
                R.id.tv_upload_date,
                parseUTC(comment.created_at, "yyyy.MM.dd")
            )
        }
        helper.setText(R.id.comment_username, comment.user_name)

        // Zero likes shows the generic like label instead of a number; the payload 1 path repeats
        // this rule.
        val commentLike = helper.getView<TextView>(R.id.tv_like)
        if (comment.like_count == 0){
            commentLike.text = context.getString(R.string.common_like)
        }else{
            commentLike.text = comment.like_count.toString()
        }

        // setCompoundDrawables needs explicit bounds, hence setBounds with the drawable's minimum
        // size; the liked and unliked states differ in both text color and icon.
        if (comment.is_my_like) {
            commentLike.setTextColor(context.resources.getColor(R.color.like_orange))
            val imageSelected = context.resources.getDrawable(R.drawable.ic_like_orange)
            imageSelected.setBounds(
                0,
                0,
                imageSelected.minimumWidth,
                imageSelected.minimumHeight
            )
            commentLike.setCompoundDrawables(imageSelected, null, null, null)
        } else {
            commentLike.setTextColor(context.resources.getColor(R.color.blue_text))
            val imageUnSelected = context.resources.getDrawable(R.drawable.ic_like_blue)
            imageUnSelected.setBounds(
                0,
                0,
                imageUnSelected.minimumWidth,
                imageUnSelected.minimumHeight
            )
            commentLike.setCompoundDrawables(imageUnSelected, null, null, null)
        }


        // The action layout shows only while enabled. The menu is hidden for deleted comments and
        // for those with no user id; when not enabled, it is also hidden for the user's own
        // comments.
        helper.setGone(R.id.layout, !enabled)
        if (this.enabled) {
            helper.setGone(
                R.id.more,
                comment.is_deleted || comment.user_id.isNullOrEmpty()
            )
        } else {
            helper.setGone(
                R.id.more,
                comment.is_deleted || comment.is_my_comment || comment.user_id.isNullOrEmpty()
            )
        }

        // Best comments get a highlighted card; the else branch resets the background for recycled
        // rows.
        if (comment.is_best) {
            helper.setBackgroundColor(
                R.id.card_view2, context.resources.getColor(R.color.comment_type)
            )
        } else {
            helper.setBackgroundColor(
                R.id.card_view2, context.resources.getColor(R.color.window_background_transparent)
            )
        }

    }

    /**
     * Adds a layout listener that runs once and then removes itself. If the text needs more lines
     * than maxLines, it replaces the text with a truncated copy that ends in a clickable
     * ellipsizeText; otherwise it keeps the original.
     */
    private fun setEllipsize(
        textView: TextView,
        originalText: SpannableStringBuilder,
        ellipsizeText: String,
        color: Int
    ) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layout = textView.layout
                var ellipSizetext = if (layout != null && layout.lineCount > textView.maxLines) {
                    val paint = textView.paint
                    val spaceWidth = paint.textSize
                    // The budget is the content width times maxLines, minus one text-size width
                    // for each label character plus one. E.g. 300 px content, 3 lines, a 40 px
                    // text size and a 4-character label give 900 − 5·40 = 700 px.
                    val paRange = (textView.width - textView.paddingLeft - textView.paddingRight) * textView.maxLines
                    val lim = paRange - ((ellipsizeText.length + 1) * spaceWidth)

                    val text = TextUtils.ellipsize(
                        originalText,
                        paint,
                        lim,
                        TextUtils.TruncateAt.END
                    )

                    // The label is appended after the truncated text, and the span covers only the
                    // label's characters.
                    val ssb = SpannableStringBuilder(text)
                        .append(ellipsizeText)
                    ssb.setSpan(object : ClickableSpan() {
                        // Saves the current limit in the tag before lifting it, so convert can
                        // restore it when the view is bound again.
                        override fun onClick(view: View) {
                            textView.setTag(R.id.reply_text, textView.maxLines)
                            textView.maxLines = Int.MAX_VALUE
                            textView.text = originalText
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, ssb.length - ellipsizeText.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb
                } else originalText
                textView.text = ellipSizetext
                // A transparent highlight hides the press tint on the span, and the movement
                // method lets the ClickableSpan receive taps.
                textView.highlightColor = Color.TRANSPARENT
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.isFocusable = false
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Partial rebind used when a payload is given. Only the first payload is read, and any value
     * other than 1, 2 or 3 leaves the row unchanged.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        val node = item as ChildNode
        val comment = node.comment

        when {
            payloads[0] == 1 -> {
                val commentLike = helper.getView<TextView>(R.id.tv_like)
                if (comment.like_count == 0){
                    commentLike.text = context.getString(R.string.common_like)
                }else{
                    commentLike.text = comment.like_count.toString()
                }

                if (comment.is_my_like) {
                    commentLike.setTextColor(context.resources.getColor(R.color.like_orange))
                    val imageSelected = context.resources.getDrawable(R.drawable.ic_like_orange)
                    imageSelected.setBounds(
                        0,
                        0,
                        imageSelected.minimumWidth,
                        imageSelected.minimumHeight
                    )
                    commentLike.setCompoundDrawables(imageSelected, null, null, null)
                } else {
                    commentLike.setTextColor(context.resources.getColor(R.color.blue_text))
                    val imageUnSelected = context.resources.getDrawable(R.drawable.ic_like_blue)
                    imageUnSelected.setBounds(
                        0,
                        0,
                        imageUnSelected.minimumWidth,
                        imageUnSelected.minimumHeight
                    )
                    commentLike.setCompoundDrawables(imageUnSelected, null, null, null)
                }
            }
            // Sets the plain content without the @ prefix or clipping, and hides the menu only for
            // deleted comments, whatever the enabled flag.
            payloads[0] == 2 -> {
                helper.setText(R.id.reply_text, node.comment.content)

                helper.setGone(R.id.more, comment.is_deleted)
            }
            // Shows the action layout whatever the enabled flag says.
            payloads[0] == 3 ->{
                helper.setGone(R.id.layout, false)
                helper.setGone(R.id.more, comment.is_deleted)
            }
        }
    }

    /**
     * Affects only rows bound after the call.
     */
    fun active(enabled: Boolean) {
        this.enabled = enabled
    }

}
