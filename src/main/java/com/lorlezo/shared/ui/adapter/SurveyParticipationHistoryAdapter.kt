/*
 * Binds one survey participation history row: title, status pill, approval text, survey number,
 * local date, and the point and reminder area. A REJECTED approval overrides the answer status and
 * forces the red pill. Otherwise the pill text, colors and the visibility of the approval text and
 * divider follow answer_status. The approval text is filled in afterwards from approval_status. A
 * final pairing of answer and approval status decides whether tv_point shows "-", zero, or the
 * received points, and whether the reminder shows.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.util.parseUTC

/**
 * 調査参加Historyのadapter
 *
 */
class SurveyParticipationHistoryAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<SurveyParticipationHistory>) :
    BaseQuickAdapter<SurveyParticipationHistory, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    public override fun convert(helper: BaseViewHolder, item: SurveyParticipationHistory) {

        // The pill's text, stroke, background and text color are all set in every branch below, so
        // no earlier row's style carries over.
        val tvAnswerStatus = helper.getView<RadiusTextView>(R.id.tv_answer_status)

        // タイトル
        helper.setText(R.id.tv_title, item.survey_title)
        // ステータス＆審査ステータス
        if (item.approval_status == "REJECTED") {
            // Rejected rows reuse the same status5 string and red styling as "QUALITY TERM", and
            // only here is the approval text colored red.
            tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status5)
            tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorRed))
            tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Red))
            tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorRed))
            // setGone(false) shows the view, so the approval text and divider stay visible for
            // rejected rows.
            helper.setGone(R.id.tv_approval_status, false)
            helper.setGone(R.id.divider, false)
            helper.setTextColor(R.id.tv_approval_status, context.resources.getColor(R.color.colorRed))
        } else {
            // Resets the approval text to soft grey, since a recycled row may still carry the red
            // from a rejected item.
            helper.setTextColor(R.id.tv_approval_status, context.resources.getColor(R.color.colorSoftGrey))
            when (item.answer_status) {
                "COMPLETE" -> {
                    tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status1)
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorGreen))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Green))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorGreen))
                    helper.setGone(R.id.tv_approval_status, false)
                    helper.setGone(R.id.divider, false)
                }
                "FORWARDED" -> {
                    tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status2)
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorSoftGrey))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10SoftGrey))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorSoftGrey))
                    // "FORWARDED" is the only status that hides the approval text and divider.
                    helper.setGone(R.id.tv_approval_status, true)
                    helper.setGone(R.id.divider, true)
                }
                "SCREENOUT" -> {
                    tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status3)
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorOrange))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Orange))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorOrange))
                    helper.setGone(R.id.tv_approval_status, false)
                    helper.setGone(R.id.divider, false)
                }
                "QUOTAFULL" -> {
                    tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status4)
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorOrange))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Orange))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorOrange))
                    helper.setGone(R.id.tv_approval_status, false)
                    helper.setGone(R.id.divider, false)
                }
                "QUALITY TERM" -> {
                    // Same text and red styling as a REJECTED approval.
                    tvAnswerStatus.setText(R.string.my_activities_survey_history_answer_status5)
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorRed))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Red))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorRed))
                    helper.setGone(R.id.tv_approval_status, false)
                    helper.setGone(R.id.divider, false)
                }
                else -> {
                    // An answer_status matching no case gets an empty grey pill, while the
                    // approval text and divider stay visible.
                    tvAnswerStatus.text = ""
                    tvAnswerStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorSoftGrey))
                    tvAnswerStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10SoftGrey))
                    tvAnswerStatus.setTextColor(context.resources.getColor(R.color.colorSoftGrey))
                    helper.setGone(R.id.tv_approval_status, false)
                    helper.setGone(R.id.divider, false)
                }
            }
        }

        // 調査ID
        helper.setText(R.id.tv_survey_no, context.getString(R.string.label_number) + item.survey_no)

        // 回答日（UTC→Local）
        helper.setText(R.id.tv_date, parseUTC(item.participation_date, "yyyy.MM.dd HH:mm"))

        // 審査ステータス
        when (item.approval_status) {
            "REVIEWING" -> helper.setText(
                R.id.tv_approval_status,
                R.string.my_activities_survey_history_pending
            )
            "REJECTED" -> helper.setText(
                R.id.tv_approval_status,
                R.string.my_activities_survey_history_rejected
            )
            "APPROVED" -> helper.setText(
                R.id.tv_approval_status,
                R.string.my_activities_survey_history_approve
            )
        }

        // ステータス毎に「ポイント」＆「アラート」を設定
        if (item.answer_status == "FORWARDED" && item.approval_status == "REVIEWING") {
            // Forwarded and still in review: there is no reminder and no points yet, so "-" is
            // shown.
            helper.setText(R.id.tv_reminder, "")
            helper.setGone(R.id.tv_reminder, true)
            helper.setText(R.id.tv_point, "-")
        } else if (item.answer_status == "FORWARDED" && item.approval_status == "APPROVED"
            || item.answer_status == "FORWARDED" && item.approval_status == "REJECTED"
        ) {
            // && binds tighter than ||, so this covers FORWARDED with either an APPROVED or a
            // REJECTED approval, and both show zero points.
            helper.setText(R.id.tv_point, "0" + context.getString(R.string.label_point))
            helper.setText(R.id.tv_reminder, "")
            helper.setGone(R.id.tv_reminder, true)
        } else if ((item.answer_status == "COMPLETE" || item.answer_status == "SCREENOUT" || item.answer_status == "QUOTAFULL")
            && item.approval_status == "REVIEWING"
        ) {
            // COMPLETE, SCREENOUT or QUOTAFULL answers still in review show the reminder text and
            // "-" in place of points.
            helper.setText(
                R.id.tv_reminder,
                context.getString(R.string.my_activities_survey_history_ars_off).toString()
            )
            helper.setGone(R.id.tv_reminder, false)
            helper.setText(R.id.tv_point, "-")
        } else {
            // 「獲得ポイント」
            helper.setText(R.id.tv_reminder, "")
            // Every other pair, such as COMPLETE with APPROVED, hides the reminder and shows the
            // comma-formatted received_point with the point label.
            helper.setGone(R.id.tv_reminder, true)
            helper.setText(
                R.id.tv_point,
                addComma(item.received_point) + context.getString(R.string.label_point)
            )
        }
    }

}
