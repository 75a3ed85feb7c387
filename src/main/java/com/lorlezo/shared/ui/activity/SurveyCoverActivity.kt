/*
 * Builds a survey intro screen whose header colour, cover image, reward text and list of notes all
 * depend on the "source" intent extra, then fetches a survey link when the answer button is
 * tapped. initView reads the extras and fills the layout, and initEvent wires scrolling and the
 * button. A button tap asks SurveyCoverViewModel for a flow, collects it in lifecycleScope and
 * routes each ResponseResult through handleResult. A successful result passes its url to
 * answerSurvey, which subclasses override to act on the link.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.databinding.ActivitySurveyCoverBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.viewmodel.SurveyCoverViewModel
import com.lorlezo.shared.widget.ImportantNoteView
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

/**
 * Open so that subclasses can supply answerSurvey; this class only fetches the link and never
 * opens it.
 */
@AndroidEntryPoint
open class SurveyCoverActivity : Hilt_SurveyCoverActivity<ActivitySurveyCoverBinding>(), View.OnClickListener {

  /**
   * Supplies the flows of ResponseResult<SurveyURL> collected by the two link-fetching methods.
   */
  private val viewmodel: SurveyCoverViewModel by viewModels()

  /**
   * Filled from the "source" extra in initView and read again by the scroll listener, the answer
   * button and initImmersionBar. A missing extra leaves it empty, so every non-"profile" branch
   * then applies.
   */
  private var source = ""

  override fun getPageName(): String {
    return "survey_cover"
  }

  override fun initEvent() {
    // Below 50 px of vertical scroll the header keeps its tinted colour with a black back icon;
    // from 50 px on it turns white with the coloured icon. For example, scrollY 49 keeps the tint
    // and scrollY 50 switches to white.
    bind.nestedScrollView.setOnXScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      if (scrollY < 50) {
        if (source == "profile") {
          ImmersionBar.with(this)
            .statusBarColor(R.color.bg_profile_survey)
            .statusBarDarkFont(true)
            .init()
          bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.bg_profile_survey))
        } else {
          ImmersionBar.with(this)
            .statusBarColor(R.color.bg_survey)
            .statusBarDarkFont(true)
            .init()
          bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.bg_survey))
        }
        bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_black)
      } else {
        ImmersionBar.with(this)
          .statusBarColor(R.color.colorWhite)
          .statusBarDarkFont(true)
          .init()
        bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
        bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
      }
      // Passes true only while the header is still in its tinted state near the top.
      bind.navigationToolbar.switchStatus(scrollY < 50)
    }
    bind.btnAnswer.setOnClickListener {
      trackEvent("label_answer")
      // Missing extras become empty strings and are passed to the view model unchanged.
      val number = intent.getStringExtra("survey_number") ?: ""
      val id = intent.getStringExtra("survey_id") ?: ""

      // Profile surveys are looked up by number and all other sources by id.
      if (source == "profile") {
        getProfileSurveyLink(number)
      } else {
        getResearchSurveyLink(id)
      }
    }
  }

  private fun getProfileSurveyLink(number: String) {
    val data = viewmodel.getProfileSurveyLink(number)
    lifecycleScope.launch {
      // The flow is collected while the activity is at least CREATED, so results keep arriving
      // until it is destroyed. Each tap calls the view model again and launches its own collector.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        data.collect {
          handleResult(it)
        }
      }
    }
  }

  private fun getResearchSurveyLink(id: String) {
    val data = viewmodel.getResearchSurveyLink(id)
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        data.collect {
          handleResult(it)
        }
      }
    }
  }

  /**
   * Loading shows the spinner. Success hides it and hands the url to answerSurvey, passing null
   * when the body is null. Error hides it and passes the exception to handleApiError.
   */
  fun handleResult(result: ResponseResult<SurveyURL>) {
    when (result) {
      is ResponseResult.Loading -> showLoading()
      is ResponseResult.Success -> {
        hideLoading()
        val body = result.data
        answerSurvey(body?.url)
      }
      is ResponseResult.Error -> {
        hideLoading()
        handleApiError(result.exception)
      }
    }
  }

  /**
   * Uses the profile colour only if source already holds "profile" when this runs; otherwise it
   * falls back to the general survey colour.
   */
  override fun initImmersionBar() {
    if (source == "profile") {
      ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bg_profile_survey)
          .statusBarDarkFont(true).init()
    } else {
      ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bg_survey)
          .statusBarDarkFont(true).init()
    }
  }

  override fun getBinding(): ActivitySurveyCoverBinding {
    return ActivitySurveyCoverBinding.inflate(layoutInflater)
  }

  /**
   * Does nothing here. Overrides receive the fetched url and must handle null.
   */
  open fun answerSurvey(url: String?) {

  }

  override fun initView() {
    // Read first because the reward text and the branch below both depend on it.
    source = intent.getStringExtra("source") ?: ""

    val pointType = intent.getStringExtra("point_type") ?: ""
    // Numeric extras default to 0 when absent, so a missing loi shows a length of 0.
    val loi = intent.getIntExtra("loi", 0)
    val completePoint = intent.getIntExtra("complete_point", 0)
    val screenoutPoint = intent.getIntExtra("screenout_point", 0)
    val title = intent.getStringExtra("title") ?: ""
    val isRealtimeReward = intent.getBooleanExtra("is_realtime_reward", false)

    // Joins the two labels around the length; with loi 15 the text is label_about, a space, 15,
    // then label_min.
    bind.tvLoi.text = "${getString(R.string.label_about)} $loi${getString(R.string.label_min)}"
    bind.tvSurveyTitle.text = title
    bind.tvTermsOfUse.setHtml(getString(R.string.label_terms_policy_app)) {
      // En dashes in the link are turned into plain hyphens before opening it
      RouteNavigator.startUri(this, it.replace("\u2013", "-"))
    }
    if (source == "profile") {
      // Profile surveys show a single reward, the complete point only.
      bind.tvPoint.text = getString(R.string.label_unit_profile_incentive, completePoint.toString())
    } else {
      // Other sources show a range: screenout 5 and complete 50 give "5~50".
      bind.tvPoint.text =
        getString(R.string.label_unit_survey_incentive, "$screenoutPoint~$completePoint")
    }
    // Each branch sets the header, appends its notes in a fixed order and registers this activity
    // for toolbar child clicks.
    when (source) {
      "profile" -> {
        render(resources.getColor(R.color.bg_profile_survey), R.drawable.img_survey_cover_profile)

        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_profiling_1))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_profiling_2))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.survey_notice_type_profile))
        bind.navigationToolbar.setOnChildClickListener(this)
      }
      "fs" -> {
        // Only the "business" and "bonus" point types set the header colour and image in this
        // branch.
        if (pointType == "business") {
          render(resources.getColor(R.color.bg_survey), R.drawable.img_survey_cover_cost)
        } else if (pointType == "bonus") {
          render(resources.getColor(R.color.bg_survey), R.drawable.img_survey_cover_event)
        }

        // The realtime or non-realtime note always comes first, ahead of the general notes.
        if (isRealtimeReward) {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_realtime))
        } else {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_nonrealtime))
        }
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_1))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_2))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_3))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_4))
        bind.navigationToolbar.setOnChildClickListener(this)
      }
      "retention" -> {
        render(resources.getColor(R.color.bg_survey), R.drawable.img_survey_cover_event)

        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_1))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_2))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_3))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_4))
        bind.navigationToolbar.setOnChildClickListener(this)
      }
      "dynata" -> {
        // Uses its own set of five notes after the realtime note instead of the general four.
        render(resources.getColor(R.color.bg_survey), R.drawable.img_survey_cover_partner)

        if (isRealtimeReward) {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_realtime))
        } else {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_nonrealtime))
        }
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_dynata_note_1))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_dynata_note_2))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_dynata_note_3))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_dynata_note_4))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_dynata_note_5))
        bind.navigationToolbar.setOnChildClickListener(this)
      }
      else -> {
        render(resources.getColor(R.color.bg_survey), R.drawable.img_survey_cover_partner)

        if (isRealtimeReward) {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_realtime))
        } else {
          bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_nonrealtime))
        }
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_1))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_2))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_3))
        bind.llImportantNote.addView(ImportantNoteView(this).setText(R.string.surveycover_note_4))
        bind.navigationToolbar.setOnChildClickListener(this)
      }
    }

  }

  override fun onClick(v: View?) {
    if (v != null) {
      when (v.id) {
      }
    }
  }

  /**
   * Gives the toolbar and the top background the same colour so they read as one header, then sets
   * the cover image.
   */
  private fun render(color: Int, @DrawableRes resId: Int) {
    bind.navigationToolbar.setBackgroundColor(color)
    bind.bgTop.setBackgroundColor(color)
    bind.imgSurveyCover.setImageResource(resId)
  }
}
