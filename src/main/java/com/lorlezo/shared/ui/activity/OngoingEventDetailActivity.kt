/*
 * Shows the details of an ongoing event whose id comes from the "eventid" query parameter of the
 * launching intent's data URI, and lets the user join it. initEvent reads the id and starts
 * collecting the view model's detail flow, which fills the banner, texts, period, notes and an age
 * and gender qualification line, and it restyles the toolbar and status bar as the page scrolls.
 * Tapping tv_next sends a participate request for the same id; on success the returned
 * participate_link goes to answerSurvey, and error code 403019 opens a not-target dialog.
 * eventTitle, imageUrl and description hold values from the latest successful detail load.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityOngoingEventDetailBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.dialog.CheckAnnouncementDialog
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.viewmodel.OngoingEventDetailViewModel
import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import com.lxj.xpopup.XPopup

import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override answerSurvey, which is the only step after a successful
 * participate request.
 */
@AndroidEntryPoint
open class OngoingEventDetailActivity() :
    Hilt_OngoingEventDetailActivity<ActivityOngoingEventDetailBinding>(),
    View.OnClickListener, SharePopup.OnItemClickListener {
    private val viewmodel: OngoingEventDetailViewModel by viewModels()

    /**
     * Stays null when the intent has no data URI or the URI has no eventid parameter, and then no
     * detail request is made.
     */
    var eventId: String? = null
    /**
     * These three stay empty until a detail load succeeds, and each later success overwrites them.
     */
    var eventTitle = ""
    var imageUrl = ""
    var description = ""

    override fun getPageName(): String {
        return "ongoing_event_detail"
    }

    override fun initEvent() {
        eventId = intent.data?.getQueryParameter("eventid")

        eventId?.let { id ->
            getOngoingEventDetail(id, this)
        }
        bind.tvNext.setOnClickListener(this)

        // The toolbar switches from transparent to solid once the content is scrolled
        bind.nestedScrollView.setOnXScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 50) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_white)
                bind.navigationToolbar.setMenuImageResource(R.drawable.ic_share_white)
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
                bind.navigationToolbar.setMenuImageResource(R.drawable.ic_share_color)
            }
            // Receives the same near-top flag, true for scrollY 0 to 49.
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        // The cast requires the toolbar's parent to be a RelativeLayout. The top margin equals the
        // status bar height, so the toolbar sits below the transparent status bar.
        val layoutParams = bind.navigationToolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.navigationToolbar.layoutParams = layoutParams
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.tvSymbol.text = "#"
        // View.foreground needs API 23, so older devices use ivThumbnail's own setForegroundColor
        // for the same gradient drawable.
        if (Build.VERSION.SDK_INT < 23) {
            bind.ivThumbnail.setForegroundColor(resources.getDrawable(R.drawable.bg_gradient))
        } else {
            bind.ivThumbnail.foreground =
                resources.getDrawable(R.drawable.bg_gradient)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                trackEvent("label_participate")
                // A missing eventId is sent as an empty string.
                participateEvent(eventId ?: "")
            }
        }
    }


    private fun getOngoingEventDetail(id: String, context: Context) {
        val flow = viewmodel.getOngoingEventDetail(id, locale)
        // The flow is created once before launching. Repeating on CREATED keeps one collection
        // running from creation until the activity is destroyed.
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    // Loading shows the spinner. Error and Success both hide it, so a stream that
                    // ends without either leaves it visible.
                    if (it is ResponseResult.Loading) {
                        showLoading()
                    } else if (it is ResponseResult.Error) {
                        hideLoading()
                        handleApiError(it.exception)
                    } else if (it is ResponseResult.Success) {
                        hideLoading()
                        // A Success with null data only hides the spinner and leaves every view
                        // unchanged.
                        it.data?.let { eventDetail ->
                            Glide.with(context).load(eventDetail.banner_image).into(bind.ivThumbnail)
                            bind.tvHowToParticipate.text = eventDetail.how_to_participate_in
                            bind.tvRewardInfo.text = eventDetail.reward_info
                            // Both ends use the same yyyy.MM.dd pattern and are joined by " - ".
                            bind.tvEventPeriod.text =
                                eventDetail.event_period_from.parseUTC("yyyy.MM.dd") + " - " + eventDetail.event_period_to.parseUTC(
                                    "yyyy.MM.dd"
                                )
                            bind.tvWinnerAnnouncementDate.text =
                                eventDetail.winner_announcement_date.parseUTC("yyyy.MM.dd")
                            // Each note becomes its own TextView at 14sp, appended to
                            // llImportantNotes without clearing the views already there.
                            eventDetail.important_notes.forEach { item ->
                                val view = layoutInflater.inflate(R.layout.view_dotview, null) as TextView
                                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                                view.text = item
                                bind.llImportantNotes.addView(view)
                            }
                            val qualification =
                                getQualification(
                                    eventDetail.age_min, eventDetail.age_max, eventDetail.gender
                                )
                            // The list has zero, one or two entries. A single entry goes into
                            // tvAge even when it is the gender label, for example when only gender
                            // is set.
                            if (qualification.isEmpty()) {
                                bind.tvSymbol.visibility = View.GONE
                                bind.tvAge.visibility = View.GONE
                                bind.tvGender.visibility = View.GONE
                            } else if (qualification.size == 1) {
                                bind.tvSymbol.visibility = View.VISIBLE
                                bind.tvAge.visibility = View.VISIBLE
                                bind.tvGender.visibility = View.GONE
                                bind.tvAge.text = qualification[0]
                            } else {
                                bind.tvSymbol.visibility = View.VISIBLE
                                bind.tvAge.visibility = View.VISIBLE
                                bind.tvGender.visibility = View.VISIBLE
                                bind.tvAge.text = qualification[0]
                                bind.tvGender.text = qualification[1]
                            }
                            eventTitle = eventDetail.title
                            bind.tvTitle.text = eventTitle
                            imageUrl = eventDetail.banner_image
                            description = eventDetail.description
                            bind.tvSubtitle.text = description
                        }
                    }
                }
            }
        }
    }

    private fun participateEvent(id: String) {
        val flow = viewmodel.participateEvent(id)
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // handleApiError's result supplies the code. Only 403019 gets extra UI
                            // here; any other code gets just handleApiError's own handling.
                            handleApiError(it.exception).let {
                                when (it.code) {
                                    403019 -> {
                                        CheckAnnouncementDialog(
                                            this@OngoingEventDetailActivity,
                                            R.layout.layout_check_announcement_not_winner,
                                            R.drawable.img_paneo_sad,
                                            getString(R.string.event_not_target),
                                            ""
                                        ).let { popup ->
                                            XPopup.Builder(this@OngoingEventDetailActivity).asCustom(popup)
                                            popup.show()
                                        }
                                    }
                                }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // The link may be null and is passed on unchecked.
                            answerSurvey(it.data?.participate_link)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing in this class. Subclasses decide how to open the participation link.
     */
    open fun answerSurvey(link: String?) {

    }

    /**
     * Builds up to two labels, age first and then gender. Example: 20..20 gives "20" plus
     * label_years_old; 18..30 gives "18-30" plus the label; 60..99 gives label_years_old_over
     * formatted with 60. If either bound is null, no age label is added.
     */
    fun getQualification(min: Int?, max: Int?, sex: String?): List<String> {
        val result = mutableListOf<String>()

        if (min != null && max != null) {
            // The range 14..99 or wider on both ends counts as no age limit. For example, 14..99
            // adds nothing, while 15..99 passes and, since 15 is under 50, yields "15-99".
            if (min > 14 || max < 99) {
                if (min == max) {
                    result.add(min.toString() + getString(R.string.label_years_old))
                } else if (min < 50) {
                    result.add(
                        min.toString() + "-" + max.toString() + getString(R.string.label_years_old)
                    )
                } else {
                    result.add(
                        getString(
                            R.string.label_years_old_over, min.toString()
                        )
                    )
                }
            }
        }
        sex?.let {
            // Only the exact strings "MALE" and "FEMALE" add a label; any other value, including a
            // lowercase one, adds nothing.
            when (sex) {
                "MALE" -> {
                    result.add(getString(R.string.label_gender_male))
                }
                "FEMALE" -> {
                    result.add(getString(R.string.label_gender_female))
                }
            }
        }

        return result
    }

    override fun onItemClick(position: Int) {}

    override fun getBinding(): ActivityOngoingEventDetailBinding {
        return ActivityOngoingEventDetailBinding.inflate(layoutInflater)
    }
}
