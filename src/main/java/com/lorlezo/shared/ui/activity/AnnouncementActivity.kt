/*
 * Shows the detail page of a winner announcement. initEvent wires the scroll and button listeners
 * and then requests the detail for the "content_identifier" intent extra. The view model's
 * StateFlow is collected while the activity is at least CREATED: it toggles the loading indicator
 * and, on success, fills the views and stores the result string. The "check winner" button later
 * reads that string to choose between the winner and not-winner dialog. getQualification turns the
 * age bounds and gender into the labels shown in the flow layout.
 */
package com.lorlezo.shared.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.databinding.ActivityAnnouncementBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.dialog.CheckAnnouncementDialog
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AnnouncementActivity : Hilt_AnnouncementActivity<ActivityAnnouncementBinding>() {
    private val viewmodel: WinnerAnnouncementDetailViewModel by viewModels()

    override fun getBinding(): ActivityAnnouncementBinding =
        ActivityAnnouncementBinding.inflate(layoutInflater)

    override fun getPageName(): String {
        return "winner_announcement_detail"
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        // Offset 50 is the threshold: below it the toolbar is transparent with light status-bar
        // icons over the banner; from 50 on, bar and toolbar turn white with dark icons and a
        // coloured back arrow. switchStatus receives the same boolean, so it stays in step with
        // the colours.
        bind.nestedScrollView.setOnXScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 50) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_white)
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true)
                    .init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
            }
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }

        bind.next.setOnClickListener {
            trackEvent("label_check_winner")
            // Only an exact "WINNER" selects the winner layout and congratulation art. Any other
            // value picks the not-winner dialog, including the empty default before a detail has
            // loaded.
            var builder: BasePopupView =
                if (result == "WINNER") {
                    CheckAnnouncementDialog(
                        this,
                        R.layout.layout_check_announcement_winner,
                        R.drawable.img_paneo_congrats_half,
                        getString(R.string.winner_yes_title),
                        getString(R.string.winner_yes_subtitle)
                    )
                } else {
                    CheckAnnouncementDialog(
                        this,
                        R.layout.layout_check_announcement_not_winner,
                        R.drawable.img_paneo_sad,
                        getString(R.string.winner_no_title),
                        getString(R.string.winner_no_subtitle)
                    )
                }
            XPopup.Builder(this).asCustom(builder)
            builder.show()
        }
        // A missing extra is passed on as an empty id rather than stopping the request.
        getWinnerAnnouncementDetail(intent.getStringExtra("content_identifier") ?: "", this)
    }

    /**
     * Holds detail.result from the latest successful response and is read only when the button is
     * clicked.
     */
    var result: String = ""

    @SuppressLint("SetTextI18n")
    private fun getWinnerAnnouncementDetail(id: String, context: Context) {
        val winnerAnnouncementDetail: StateFlow<ResponseResult<WinnerAnnouncement>> =
            viewmodel.getWinnerAnnouncementDetail(id, locale)
        lifecycleScope.launch {
            // With CREATED, collection runs from creation until destroy, so it also continues
            // while the activity is stopped. Because a StateFlow replays its current value to a
            // new collector, any restart delivers the latest state again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                winnerAnnouncementDetail.collect { response ->
                    when (response) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Loading is hidden before the error is handed on, so the indicator
                            // never stays up after a failure.
                            handleApiError(response.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A success with null data only hides loading and leaves every view as
                            // it was.
                            response.data?.let { detail ->
                                result = detail.result
                                Glide.with(context).load(detail.banner_image).into(bind.thumbnail)
                                bind.howToParticipate.text = detail.how_to_participate_in
                                bind.rewardInfo.text = detail.reward_info
                                // Both ends of the period are formatted with the same "yyyy.MM.dd"
                                // pattern and joined with " - ".
                                bind.eventPeriod.text =
                                    detail.event_period_from.parseUTC("yyyy.MM.dd") + " - " + detail.event_period_to.parseUTC(
                                        "yyyy.MM.dd"
                                    )
                                bind.winnerAnnouncementDate.text =
                                    detail.winner_announcement_date.parseUTC("yyyy.MM.dd")
                                // The flag is nullable, so both null and false show the "not
                                // ready" text and disable the button.
                                if (detail.winnerlist_uploaded == true) {
                                    bind.next.setText(R.string.label_check_winner)
                                    bind.next.setEnabled(true)
                                } else {
                                    bind.next.setText(R.string.event_winner_not_ready)
                                    bind.next.setEnabled(false)
                                }
                                // One row per note is appended to whatever importantNotes already
                                // contains.
                                detail.important_notes.forEach {
                                    // Inflated with no parent, so the row gets no layout params
                                    // from its XML root; its text size is forced to 14sp here.
                                    val textView = layoutInflater.inflate(R.layout.view_dotview, null) as TextView
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                    textView.text = it
                                    bind.importantNotes.addView(textView)
                                }
                                val qualifications = getQualification(detail.age_min, detail.age_max, detail.gender)
                                // Each qualification string becomes one label inflated against
                                // flowLayout without attaching, which lets the adapter add it.
                                bind.flowLayout.adapter = object : TagAdapter<String>(qualifications) {
                                    override fun getView(
                                        parent: FlowLayout?,
                                        position: Int,
                                        s: String?
                                    ): View {
                                        val list: TextView = LayoutInflater.from(context).inflate(
                                            R.layout.item_qualification_label,
                                            bind.flowLayout, false
                                        ) as TextView
                                        list.text = s
                                        return list
                                    }
                                }
                                // The flow layout is hidden when neither age nor gender produced a
                                // label.
                                if (qualifications.isEmpty()) {
                                    bind.flowLayout.visibility = View.GONE
                                } else {
                                    bind.flowLayout.visibility = View.VISIBLE
                                }
                                bind.title.text = detail.title
                                bind.subtitle.text = detail.description
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Age comes first, then gender. An age label needs both bounds, and the range 14..99 adds
     * none: 10..99 also adds none, since neither test passes. Equal bounds give one age, so 18..18
     * gives "18" plus the years-old label. 20..30 gives "20-30" plus that label. A minimum of 50
     * or more uses the "over" string with the minimum only, so 55..70 drops the 70.
     */
    fun getQualification(age_min: Int?, age_max: Int?, gender: String?): List<String> {
        var qualifications = arrayListOf<String>()

        if (age_min != null && age_max != null) {
            if (age_min > 14 || age_max < 99) {
                if (age_min == age_max) {
                    qualifications.add(age_min.toString() + getString(R.string.label_years_old))
                } else {
                    if (age_min < 50) {
                        qualifications.add(
                            age_min.toString() + "-" + age_max.toString() + getString(
                                R.string.label_years_old
                            )
                        )
                    } else {
                        qualifications.add(
                            getString(
                                R.string.label_years_old_over, age_min.toString()
                            )
                        )
                    }
                }
            }
        }
        // Only the exact strings "MALE" and "FEMALE" add a label; any other gender value adds
        // nothing.
        if (gender != null) {
            if (gender == "MALE") {
                qualifications.add((getString(R.string.label_gender_male)))
            } else if (gender == "FEMALE") {
                qualifications.add((getString(R.string.label_gender_female)))
            }
        }
        return qualifications
    }

    override fun initView() {
        // The status bar is transparent over the content, so the toolbar is pushed down by the
        // status-bar height to avoid sitting under it.
        val layoutParams = bind.navigationToolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.navigationToolbar.layoutParams = layoutParams
        // The activity itself receives clicks on the toolbar's children.
        bind.navigationToolbar.setOnChildClickListener(this)
        // View.foreground exists only from API 23. Older devices go through the thumbnail's own
        // setForegroundColor with the same gradient drawable.
        if (Build.VERSION.SDK_INT < 23) {
            bind.thumbnail.setForegroundColor(resources.getDrawable(R.drawable.bg_gradient))
        } else {
            bind.thumbnail.foreground = resources.getDrawable(R.drawable.bg_gradient)
        }
    }

    override fun initImmersionBar() {
        // Default status-bar setup; the scroll listener replaces it once the user scrolls.
        ImmersionBar.with(this).init()
    }

}
