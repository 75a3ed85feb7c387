/*
 * Lets the user report a question comment by picking one of six reasons and, for the last reason,
 * typing free text, then sends the report through ReportCommentViewModel. initView reads qid and
 * commentId from the launch intent, fills a single-choice list and stores the tapped row in
 * position. The toolbar menu feeds onClick, which turns position into a reason code and builds the
 * request parameters. reportComment collects the view model's flow, shows loading while it waits,
 * reports errors, and on success returns RESULT_OK with commentId to the caller.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.databinding.ActivityReportCommentBinding
import com.lorlezo.rentelix.viewmodel.ReportCommentViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Report a question comment
 *
 */
@AndroidEntryPoint
class ReportCommentActivity : Hilt_ReportCommentActivity<ActivityReportCommentBinding>(), View.OnClickListener {
    private var qid = ""
    private var commentId = ""
    /**
     * -1 means no reason has been chosen yet, so onClick ignores submit taps until a row is
     * tapped.
     */
    private var position = -1
    private val viewmodel by viewModels<ReportCommentViewModel>()

    override fun getPageName(): String = "comment_report"


    override fun getBinding() = ActivityReportCommentBinding.inflate(this.layoutInflater)

    override fun initView() {
        qid = intent.getStringExtra("qid") ?: ""
        commentId = intent.getStringExtra("commentId") ?: ""

        bind.listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        bind.titleText.setOnClickListener(this)
        bind.toolbar.setOnChildClickListener(this)

        // The order must match onClick: indices 0 to 4 map to fixed reason codes, and index 5, the
        // other row, maps to OTHER and needs free text.
        val data = listOf<String>(
            getString(R.string.report_comment_reason_1),
            getString(R.string.report_comment_reason_2),
            getString(R.string.report_comment_reason_3),
            getString(R.string.report_comment_reason_4),
            getString(R.string.report_comment_reason_5),
            getString(R.string.other)
        )
        val adapter = ArrayAdapter<String>(this, R.layout.simple_single_choice, data)
        bind.listView.adapter = adapter
        bind.listView.setOnItemClickListener { parent, view, position, id ->
            this.position = position
        }

        bind.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clears the hint and error stroke that onClick sets once the raw text reaches
                // five characters; shorter text leaves the current look unchanged.
                if (p0.toString().length >= 5) {
                    bind.countText.visibility = View.GONE
                    bind.commentInput.delegate.setStrokeColor(resources.getColor(R.color.textSecondaryColor))
                }
            }

        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bgColor)
            .init()
    }

    override fun initEvent() {

    }

    override fun onMenu() {
        // Looks up the menu icon so that menu taps go through the same onClick path as direct
        // clicks on that view.
        onClick(bind.toolbar.findViewById(R.id.iv_menu))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_menu -> {
                // With no row selected, the submit tap does nothing.
                if (position != -1) {
                    trackEvent("label_submit")

                    val reason = when (position) {
                        0 -> "SPAM"
                        1 -> "SWEAR_WORD_ABUSIVE"
                        2 -> "SEXUAL_IMMORAL"
                        3 -> "PRIVACY_INFRINGEMENT"
                        4 -> "REPETITIVE_CONTENTS"
                        else -> "OTHER"
                    }
                    // Example: at position 5, input "  abc  " trims to 3 characters, so the hint
                    // and error stroke appear and no request is sent.
                    val params = if (position == 5) {
                        val otherReason = bind.commentInput.text.toString().trim()
                        if (otherReason.length < 5) {
                            bind.countText.visibility = View.VISIBLE
                            bind.commentInput.delegate.setStrokeColor(resources.getColor(R.color.errorColor))
                            return
                        }
                        mapOf("reason_type" to reason, "other_reason" to otherReason)
                    } else {
                        mapOf("reason_type" to reason)
                    }
                    reportComment(params)
                }
            }
        }
    }

    /**
     * Report a question comment
     *
     */
    private fun reportComment(param: Map<String, String>) {
        val flow = viewmodel.reportComment(qid, commentId, param)
        // The flow is collected while the activity is at least CREATED: Loading shows the spinner,
        // Error hides it and hands the exception to handleApiError.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // The caller gets the launch intent back with commentId attached, so
                            // it can tell which comment was reported.
                            intent.putExtra("commentId", commentId)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

}
