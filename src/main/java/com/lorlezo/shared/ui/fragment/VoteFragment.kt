/*
 * Shows one quick poll and lets the user vote on it. initEvent reads qid, status and seeResult
 * from the arguments that newInstance stores, then loads the poll detail; on success the detail
 * either loads the results or loads the choices, renders the header fields and posts a VoteEvent
 * to the host. The choices are handed to QuickpollChoicesCollector, which fills type, choices and
 * adapter, and postVote reads the selection from these, sends it, and on success marks the cached
 * poll answered, switches the list to results and posts events. Requests are collected under the
 * view lifecycle while at least STARTED, and the detail, choices and vote calls keep a flag so a
 * success is not collected again.
 */
package com.lorlezo.shared.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.data.QuickpollResult
import com.lorlezo.shared.data.RefreshQuickpollEvent
import com.lorlezo.shared.data.VoteEvent
import com.lorlezo.shared.databinding.FragmentVoteBinding
import com.lorlezo.shared.databinding.HeaderQuickpollResultStarBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.http.scale
import com.lorlezo.shared.ui.adapter.QuickpollChoiceAdapter
import com.lorlezo.shared.ui.adapter.QuickpollResultAdapter
import com.lorlezo.shared.ui.adapter.StarAdapter
import com.lorlezo.shared.ui.adapter.StarResultAdapter
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.viewmodel.VoteViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VoteFragment : Hilt_VoteFragment<FragmentVoteBinding>() {

    /**
     * Star adapter for a star-rating poll, set by the choices collector; its click listener and
     * postVote both read the entries it holds.
     */
    internal var adapter: StarAdapter? = null
    /**
     * Choices as received, set by the choices collector; postVote maps selected list positions to
     * choice ids through this list.
     */
    internal var choices: List<QuickpollChoice>? = null
    /**
     * Poll id from the arguments; postVote sends it with the vote and in the refresh event.
     */
    internal var qid: String? = null
    /** The poll as loaded; a vote marks it answered. */
    private var quickpoll: Quickpoll? = null
    /**
     * True when the page is opened to show results; together with status "result" it makes the
     * detail load results instead of choices.
     */
    private var seeResult: Boolean = false
    private var status: String? = null
    private val viewmodel: VoteViewModel by viewModels()
    private val ARG_QID = "qid"
    private val ARG_STATUS = "status"
    private val ARG_SEE_RESULT = "see_result"
    /**
     * Poll type copied by the choices collector; it stays empty until choices arrive, in which
     * case postVote takes the non-star branch.
     */
    internal var type: String = ""


    companion object {
        /**
         * Builds the fragment with its arguments in a Bundle; initEvent reads them back under the
         * same keys.
         */
        @JvmStatic
        fun newInstance(
            qid: String,
            status: String,
            seeResult: Boolean
        ) = VoteFragment().apply {
            val args = Bundle()
            args.putString(ARG_QID, qid)
            args.putString(ARG_STATUS, status)
            args.putBoolean(ARG_SEE_RESULT, seeResult)
            arguments = args
        }

    }

    // The binding getter is protected in BaseFragment; the choices collector reaches it through here.
    internal fun voteBinding(): FragmentVoteBinding = bind

    /**
     * Starts the choices request and lays out its results through QuickpollChoicesCollector; the
     * quickpoll passed in is the object whose choices the collector overwrites.
     */
    internal fun getQuickpollChoices(id: String, quickpoll: Quickpoll) {
        val quickpollChoices = viewmodel.getQuickpollChoices(id, locale)
        val owner = viewLifecycleOwner
        var handled = false
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED; once the choices are shown, a
            // later start does not lay them out again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (handled) return@repeatOnLifecycle
                // The onEach step sets handled on the first Success, which the check above reads
                // when the view starts again.
                observeQuickpollChoices(quickpollChoices.onEach { if (it is ResponseResult.Success) handled = true }, this@VoteFragment, quickpoll)
            }
        }
    }

    /**
     * Loads the poll once and branches from it to the result or choice list; status and seeResult
     * come from the arguments.
     */
    private fun getQuickpollDetail(qid: String, status: String, seeResult: Boolean) {
        val quickpollDetail = viewmodel.getQuickpollDetail(qid, locale)
        val owner = viewLifecycleOwner
        var handled = false
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Once a detail has succeeded, a return to STARTED skips collecting it again, so
                // the choices or result request and the VoteEvent are not started twice.
                if (handled) return@repeatOnLifecycle
                quickpollDetail.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                        }
                        is ResponseResult.Success -> {
                            // Set before the data check, so even a Success with no data counts as
                            // handled.
                            handled = true
                            it.data?.let {
                                quickpoll = it
                                // A page opened for the result shows the results in place of the
                                // choices; otherwise the choices request writes its choices into
                                // this same Quickpoll object.
                                if (seeResult || status == "result") {
                                    getQuickpollResult(qid, it)
                                } else {
                                    getQuickpollChoices(qid, it)
                                }

                                render(it)
                                // The host shows its buttons and comment section from this event.
                                ChannelScope.post(voteEvent(it))
                            }
                        }
                        is ResponseResult.Error -> {
                            // A failed detail leaves handled false, so the detail is collected
                            // again the next time the view starts.
                            handleApiError(it.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the poll results and replaces the list's content with them; called from the detail for
     * a result page and from postVote after a vote.
     */
    internal fun getQuickpollResult(id: String, quickpoll: Quickpoll) {
        // The result list (this version's layout has no separate result views) is shown before
        // the request returns, so it also stays visible on Error.
        bind.recyclerView.visibility = View.VISIBLE
        val quickpollResult = viewmodel.getQuickpollResult(id, locale)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Unlike the detail, choices and vote calls, this collection keeps no flag, so each
            // return to STARTED collects quickpollResult again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                quickpollResult.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { result -> showResult(quickpoll, result) }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing description and image become empty strings, and a null status becomes empty, so the
     * event is built without nulls.
     */
    private fun voteEvent(data: Quickpoll) = VoteEvent(
        data.title, data.description ?: "", data.image ?: "", data.can_vote, data.is_answered,
        data.type, data.enable_comment, data.is_finished, status.orEmpty()
    )

    /**
     * The results take the choices' place in the list: a bar per choice (a quiz also tells its
     * answer), or for a star rating a bar per star under the average drawn in stars.
     */
    private fun showResult(quickpoll: Quickpoll, result: QuickpollResult) {
        val list = bind.recyclerView
        val layoutParams = list.layoutParams
        // The list goes back to full width and a vertical layout, undoing the narrow horizontal
        // row set up for voting on a star rating.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        list.layoutParams = layoutParams
        list.layoutManager = LinearLayoutManager(context)
        if (quickpoll.type == "STAR_RATING") {
            // A missing average is drawn as 0.0, which gives five empty stars.
            val average = result.start_rating_average ?: 0.0
            val header = HeaderQuickpollResultStarBinding.inflate(layoutInflater)
            header.averageText.text = average.scale(1, 4).toString()
            header.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 2 a full star, 1 a half star, 0 an empty one: 3.6 draws three and a half stars.
            header.recyclerView.adapter = StarAdapter(R.layout.item_start, MutableList(5) {
                if (average >= it + 1) 2 else if (average >= it + 0.5) 1 else 0
            })
            // The average and its stars sit in a header above the per-star bars in the same list.
            val adapter = StarResultAdapter(R.layout.item_quickpoll_result_star, result.choices.toMutableList())
            adapter.addHeaderView(header.root)
            list.adapter = adapter
        } else {
            // The last argument is true only for a quiz, so this one adapter handles both plain
            // and quiz results.
            list.adapter = QuickpollResultAdapter(
                R.layout.item_quickpoll_result, result.choices.toMutableList(), quickpoll.type == "QUIZ"
            )
        }
    }

    /**
     * Fills the poll header views from the detail; called once per successful detail load.
     */
    internal fun render(data: Quickpoll) {
        bind.labelText.visibility = if (data.is_today) View.VISIBLE else View.GONE
        Glide.with(this).load(data.image).into(bind.thumbnail)
        bind.pointText.text = data.point.addComma() + getString(R.string.label_point)
        val todayEndSecond = data.today_end_second
        // The countdown is shown only for a non-null, non-zero number of seconds; otherwise the
        // timer view is hidden.
        if (todayEndSecond != null && todayEndSecond != 0) {
            bind.countdownTimer.visibility = View.VISIBLE
            bind.countdownTimer.setTime(todayEndSecond.toLong())
            bind.countdownTimer.beginRun()
        } else {
            bind.countdownTimer.visibility = View.GONE
        }
        // Today's poll colours the point text and its stroke with the today colour, any other poll
        // with the theme colour.
        if (data.is_today) {
            bind.pointText.setTextColor(resources.getColor(R.color.todayQuickpollBackground))
            bind.pointText.delegate.setStrokeColor(resources.getColor(R.color.todayQuickpollBackground))
        } else {
            bind.pointText.setTextColor(resources.getColor(R.color.colorTheme))
            bind.pointText.delegate.setStrokeColor(resources.getColor(R.color.colorTheme))
        }
        bind.titleText.text = data.title
        bind.deadlineText.text =
            data.start_time.parseUTC("yyyy.MM.dd") + " - " + data.end_time.parseUTC("yyyy.MM.dd")
        bind.voteCountText.text = data.vote_count.addComma().toString()
        bind.descriptionText.text = data.description
        bind.poundSignText.text = "#"
        bind.categoryText.text = data.category_name
        // Only "MALE" and "FEMALE" show the gender view; any other value, null included, hides it
        // with empty text.
        bind.genderText.text = when (data.gender) {
            "MALE" -> {
                bind.genderText.visibility = View.VISIBLE
                getString(R.string.label_gender_male)
            }
            "FEMALE" -> {
                bind.genderText.visibility = View.VISIBLE
                getString(R.string.label_gender_female)
            }
            else -> {
                bind.genderText.visibility = View.GONE
                ""
            }
        }
        // Equal bounds show one age, e.g. 20 and 20 give "20" plus the years-old label; a minimum
        // of 70 or more shows the 70s label; a range from 14 or below up to 99 or above hides the
        // view; any other range shows, e.g., "20-29" plus the label.
        bind.ageText.text = if (data.age_min == data.age_max) {
            "${data.age_min}${getString(R.string.label_years_old)}"
        } else if (data.age_min >= 70) {
            getString(R.string.suggest_quickpoll_age_70s)
        } else if (data.age_min <= 14 && data.age_max >= 99) {
            bind.ageText.visibility = View.GONE
            ""
        } else {
            "${data.age_min}-${data.age_max}${getString(R.string.label_years_old)}"
        }
    }

    override fun getBinding(): FragmentVoteBinding {
        return FragmentVoteBinding.inflate(layoutInflater)
    }

    /**
     * Missing arguments leave qid and status null, which become empty strings for the detail
     * request, and seeResult false.
     */
    override fun initEvent() {
        arguments?.let {
            qid = it.getString(ARG_QID)
            status = it.getString(ARG_STATUS)
            seeResult = it.getBoolean(ARG_SEE_RESULT)
        }
        getQuickpollDetail(qid.orEmpty(), status.orEmpty(), seeResult)
    }

    override fun onLazyInitData() {

    }

    override fun initView() {
        // Below API 23 the view's own setForegroundColor is used, because View.setForeground is
        // only available from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            bind.thumbnail.setForegroundColor(resources.getDrawable(R.drawable.bg_gradient))
        } else {
            bind.thumbnail.foreground = resources.getDrawable(R.drawable.bg_gradient)
        }
    }

    /**
     * Sends the current selection as a vote; it relies on the choices collector having set type,
     * choices and adapter.
     */
    fun postVote() {
        val list = ArrayList<String>()
        if (type == "STAR_RATING") {
            val data = adapter?.data
            if (data != null) {
                // A filled star is marked with 2
                var count = 0
                // Counts the 2 entries, so the tap on the third star, [2, 2, 2, 0, 0], sends the
                // answer "3"; no filled star sends nothing.
                for (number in data) {
                    if (number == 2) {
                        count++
                    }
                }
                if (count != 0) {
                    list.add(count.toString())
                }
            }
        } else {
            // The list holds a QuickpollChoiceAdapter only while choices are shown; with a result
            // adapter in place nothing is added and the empty-selection dialog follows.
            val choiceAdapter = bind.recyclerView.adapter
            if (choiceAdapter is QuickpollChoiceAdapter) {
                for (index in choiceAdapter.getSelectedItems()) {
                    // Positions index choices because the adapter was built from a copy of the
                    // same list; a missing choice or id is sent as an empty string.
                    list.add(choices?.get(index)?.id ?: "")
                }
            }
        }
        // With no answer chosen, a dialog is shown and no request is made.
        if (list.isEmpty()) {
            showDialog(R.string.error_form_vote_not_selected, R.string.label_close) { }
            return
        }
        // The request body maps "answers" to the list of choice ids, or to one star count for a
        // star rating.
        val map = mapOf("answers" to list)
        val flow = viewmodel.postQuickpollChoice(qid ?: "", map)
        val owner = viewLifecycleOwner
        var voted = false
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After a successful vote, a return to STARTED does not collect the vote flow
                // again; an error leaves voted false, so it is collected again on the next start.
                if (voted) return@repeatOnLifecycle
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                        }
                        is ResponseResult.Success -> {
                            voted = true
                            hideLoading()
                            // The vote shows the results, and tells the host and the live list
                            // that this poll is answered.
                            quickpoll?.let { voted ->
                                voted.is_answered = true
                                // The results are loaded for the cached poll, and the VoteEvent
                                // now carries is_answered true.
                                getQuickpollResult(voted.id, voted)
                                ChannelScope.post(voteEvent(voted))
                            }
                            // Posted even when no poll is cached, with an empty id if qid is null.
                            ChannelScope.post(RefreshQuickpollEvent(qid ?: ""))
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                    }
                }
            }
        }
    }

    override fun getPageName(): String {
        return ""

    }



}
