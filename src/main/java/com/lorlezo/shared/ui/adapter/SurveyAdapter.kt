/*
 * Fills survey cards with duration, title, survey number, realtime flag, device icons, points, a
 * category pill, an icon, an overflow button and a grey-out overlay. Profile-sourced surveys
 * change the duration wording, the point string and the pill colors. Other sources use the theme
 * pill. The category text and icon come from source, and for "fs" also from point_type. Taps on
 * iv_more and space are registered as child clicks, and both setDiffNewData overrides pass
 * straight to the base adapter.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.aries.ui.view.radius.RadiusTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.widget.ForegroundRelativeLayout

/**
 * 調査のAdapter
 *
 */
class SurveyAdapter(
    @LayoutRes private val layoutResId: Int, data: MutableList<Survey>
) : BaseQuickAdapter<Survey, BaseViewHolder>(layoutResId, data) {
    init {
        // Registering these ids routes taps on them to the adapter's child-click listener instead
        // of the row's item click.
        addChildClickViewIds(R.id.iv_more)
        addChildClickViewIds(R.id.space)
    }

    /**
     * Passes straight to the base diff update with no extra work.
     */
    override fun setDiffNewData(diffResult: DiffUtil.DiffResult, list: MutableList<Survey>) {
        super.setDiffNewData(diffResult, list)
    }

    /**
     * Each device icon shows only when the survey is blocked and that device is not. For example,
     * blocked_survey true with blocked_pc false shows the PC icon, and an unblocked survey shows
     * none.
     */
    @SuppressLint("SetTextI18n")
    public override fun convert(helper: BaseViewHolder, item: Survey) {
        // アイコン
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        // カテゴリ
        val tvCategory = helper.getView<RadiusTextView>(R.id.tv_category)

        // 所用時間
        helper.setText(R.id.tv_loi, item.loi.toString() + context.getString(R.string.label_min))

        // タイトル
        helper.setText(R.id.tv_title, item.title)

        // 調査IDから「No：」
        helper.setText(R.id.tv_survey_no, context.getString(R.string.label_number) + item.survey_number)

        // リアルタイム調査
        helper.setText(
            R.id.tv_is_realtime_reward,
            if (item.is_realtime_reward) context.getString(R.string.label_realtime) else context.getString(R.string.label_nonrealtime)
                .toString()
        )

        // 「PC」ブロック
        helper.setGone(R.id.iv_pc, !(item.blocked_survey && !item.blocked_pc))

        // 「タブレット」ブロック
        helper.setGone(R.id.iv_tablet, !(item.blocked_survey && !item.blocked_tablet))

        // 「モバイル」ブロック
        helper.setGone(R.id.iv_mobile, !(item.blocked_survey && !item.blocked_mobile))

        // プロフィール
        if (item.source == "profile") {
            // This replaces the tv_loi text set at the top of convert, adding the "about" label
            // and a space for profile surveys. It must come after that first setText to take
            // effect.
            helper.setText(
                R.id.tv_loi,
                context.getString(R.string.label_about) + " " + item.loi + context.getString(R.string.label_min)
            )

            // ポイント
            helper.setText(R.id.tv_point, context.getString(R.string.label_unit_profile_incentive, addComma(item.complete_point)))

            // カテゴリ
            tvCategory.delegate.setStrokeColor(context.resources!!.getColor(R.color.stroke_pill_profile))
            // The pill's stroke, background and text color are all set in both branches, so a
            // recycled card never keeps the other style.
            tvCategory.delegate.setBackgroundColor(context.resources!!.getColor(R.color.bg_pill_profile))
            tvCategory.setTextColor(context.resources!!.getColor(R.color.profileTextColor))
        } else {
            // ポイント
            helper.setText(R.id.tv_point, context.getString(R.string.label_unit_survey_incentive, addComma(item.complete_point)))

            // カテゴリ
            tvCategory.delegate.setStrokeColor(context.resources!!.getColor(R.color.colorTheme))
            // Non-profile surveys get a theme stroke and text on a white background.
            tvCategory.delegate.setBackgroundColor(context.resources!!.getColor(R.color.colorWhite))
            tvCategory.setTextColor(context.resources!!.getColor(R.color.colorTheme))
        }

        // アイコン＆タイトル：調査もカテゴリ
        when (item.source) {
            "retention" -> {
                // "retention" shares the expense label and event image with "fs" surveys whose
                // point_type is "bonus".
                helper.setText(R.id.tv_category, context.getString(R.string.survey_category_expense))
                Glide.with(context).load(R.drawable.img_survey_event).into(ivIcon)
            }
            "profile" -> {
                helper.setText(R.id.tv_category, context.getString(R.string.survey_category_profile))
                Glide.with(context).load(R.drawable.img_survey_profile).into(ivIcon)
            }
            "fs" -> {
                // For "fs", point_type chooses between the cost and expense styles.
                if (item.point_type == "business") {
                    helper.setText(R.id.tv_category, context.getString(R.string.survey_category_cost))
                    Glide.with(context).load(R.drawable.img_survey_cost).into(ivIcon)
                } else if (item.point_type == "bonus") {
                    helper.setText(R.id.tv_category, context.getString(R.string.survey_category_expense))
                    Glide.with(context).load(R.drawable.img_survey_event).into(ivIcon)
                }
            }
            else -> {
                // Any source not matched above gets the imported label and partner image.
                helper.setText(R.id.tv_category, context.getString(R.string.survey_category_Imported))
                Glide.with(context).load(R.drawable.img_survey_partner).into(ivIcon)
            }
        }

        // more
        helper.setGone(R.id.iv_more, !item.removable)

        // A blocked survey is covered with a half-white foreground to grey it out. Otherwise a
        // transparent ColorDrawable(0) replaces it, so a recycled card does not stay greyed.
        if (item.blocked_survey) {
            // ブロックの 調査灰色で表示
            val colorDrawable = ColorDrawable(context.resources!!.getColor(R.color.color50White))
            val foregroundRelativeLayout = helper.getView<ForegroundRelativeLayout>(R.id.list_item)
            // View.foreground exists only from API 23 (M). Below that, the layout's own
            // setForegroundColor draws the overlay.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                foregroundRelativeLayout.setForegroundColor(colorDrawable)
            } else {
                foregroundRelativeLayout.foreground = colorDrawable
            }
        } else {
            // ブロックの 調査透明
            val colorDrawable = ColorDrawable(0)
            // Same view as the blocked branch, so the transparent drawable replaces whatever
            // overlay an earlier bind left there.
            val foregroundRelativeLayout = helper.getView<ForegroundRelativeLayout>(R.id.list_item)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                foregroundRelativeLayout.setForegroundColor(colorDrawable)
            } else {
                foregroundRelativeLayout.foreground = colorDrawable
            }
        }
    }

    /**
     * Passes straight to the base adapter's diff update with its commit callback.
     */
    override fun setDiffNewData(list: MutableList<Survey>?, commitCallback: Runnable?) {
        super.setDiffNewData(list, commitCallback)
    }

}
