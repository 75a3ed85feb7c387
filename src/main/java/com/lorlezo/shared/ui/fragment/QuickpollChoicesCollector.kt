/*
 * Turns each result of the poll-choices request into the vote list of a VoteFragment. On success
 * it stores the choices in the shared Quickpoll and copies the type and choices into the fragment,
 * then sets up the fragment's RecyclerView by poll type: a vertical list with single or multiple
 * selection for the choice types, or a horizontal row of five stars for a star rating. The
 * fragment's type, choices and adapter written here are what postVote later reads, so a vote needs
 * this to have run first. Loading results are ignored, and errors hide the loading state and go to
 * the fragment's error handling.
 */
package com.lorlezo.shared.ui.fragment

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.QuickpollChoiceAdapter
import com.lorlezo.shared.ui.adapter.StarAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class QuickpollChoicesCollector<T>(
    private val fragment: VoteFragment,
    private val quickpoll: Quickpoll
) : FlowCollector<T> {
    /**
     * T has no bound, so the value is cast to ResponseResult to branch on it; the flow from
     * observeQuickpollChoices carries ResponseResult<List<QuickpollChoice>>.
     */
    override suspend fun emit(value: T) {
        val response = value as ResponseResult<*>
        when (response) {
            is ResponseResult.Success -> {
                // Loading is hidden as soon as a Success arrives, even when its data is not a list
                // and nothing else below runs.
                fragment.hideLoading()
                (response.data as? List<QuickpollChoice>)?.let { choices ->
                    quickpoll.choices = choices
                    // The fragment keeps its own type and choices because postVote picks the star
                    // or choice branch from type and maps selected positions back through choices.
                    fragment.type = quickpoll.type
                    fragment.choices = quickpoll.choices
                    quickpoll.choices?.let { quickpollChoices ->
                        with(fragment) {
                            // A type string matching none of these branches leaves the list
                            // without a layout manager or adapter.
                            when (quickpoll.type) {
                                "MULTIPLE_ANSWER" -> {
                                    // Multiple answer: choices in a vertical list.
                                    voteBinding().recyclerView.layoutManager = LinearLayoutManager(
                                        fragment.context
                                    )
                                    voteBinding().recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            // A 10 dp gap below each row, converted to pixels; at
                                            // density 2.0 this is 20 px.
                                            outRect.bottom = (10 * fragment.resources.displayMetrics.density).toInt()
                                        }
                                    })
                                    val multipleChoiceAdapter =
                                        QuickpollChoiceAdapter(
                                            R.layout.item_quickpoll_multiple_choice,
                                            quickpollChoices.toMutableList()
                                        )
                                    voteBinding().recyclerView.adapter = multipleChoiceAdapter
                                    // With single selection off, several rows can be selected at
                                    // once, and postVote sends the id of every selected row.
                                    multipleChoiceAdapter.setSingleSelectionMode(false)
                                }
                                "STAR_RATING" -> {
                                    // The margin view is made visible only in the star-rating
                                    // layout.
                                    voteBinding().marginView.visibility = View.VISIBLE
                                    val layoutParams = voteBinding().recyclerView.layoutParams
                                    // The list is narrowed to its content so the row takes only
                                    // the width of the five stars; showResult widens it back to
                                    // MATCH_PARENT.
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    voteBinding().recyclerView.layoutParams = layoutParams
                                    voteBinding().recyclerView.layoutManager = LinearLayoutManager(
                                        fragment.context,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                    this.voteBinding().recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            // A 10 dp gap to the right of each star instead of
                                            // below, since this list runs horizontally.
                                            outRect.right = (10 * fragment.resources.displayMetrics.density).toInt()
                                        }
                                    })
                                    // Five entries, all 0, so no star starts filled; the adapter
                                    // is kept on the fragment so postVote can count the filled
                                    // stars.
                                    this.adapter = StarAdapter(
                                        R.layout.item_start,
                                        MutableList(5) { 0 }
                                    )
                                    voteBinding().recyclerView.adapter = this.adapter
                                    // Fills the stars up to the tapped one
                                    this.adapter?.setOnItemClickListener { _, _, position ->
                                        fragment.adapter?.let { starAdapter ->
                                            for (index in starAdapter.data.indices) {
                                                // Tapping the third star (position 2) turns the data
                                                // into [2, 2, 2, 0, 0], and tapping the first star
                                                // again clears it back to [2, 0, 0, 0, 0].
                                                starAdapter.data[index] = if (index <= position) 2 else 0
                                            }
                                            // The whole row is redrawn because a tap can change
                                            // any of the five entries.
                                            starAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                                "SINGLE_ANSWER" -> {
                                    // Single answer: the same vertical list and 10 dp gap as the
                                    // multiple-answer case.
                                    voteBinding().recyclerView.layoutManager = LinearLayoutManager(
                                        fragment.context
                                    )
                                    voteBinding().recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            outRect.bottom = (10 * fragment.resources.displayMetrics.density).toInt()
                                        }
                                    })
                                    val singleChoiceAdapter =
                                        QuickpollChoiceAdapter(
                                            R.layout.item_quickpoll_single_choice,
                                            quickpollChoices.toMutableList()
                                        )
                                    voteBinding().recyclerView.adapter = singleChoiceAdapter
                                    // Single selection keeps at most one row selected, so postVote
                                    // sends one id.
                                    singleChoiceAdapter.setSingleSelectionMode(true)
                                }
                                "QUIZ" -> {
                                    voteBinding().recyclerView.layoutManager = LinearLayoutManager(
                                        fragment.context
                                    )
                                    voteBinding().recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            outRect.bottom = (10 * fragment.resources.displayMetrics.density).toInt()
                                        }
                                    })
                                    // A quiz is laid out exactly like a single answer, with the
                                    // same layout and single selection; it is only told apart when
                                    // the results are shown.
                                    val quizChoiceAdapter = QuickpollChoiceAdapter(
                                        R.layout.item_quickpoll_single_choice,
                                        quickpollChoices.toMutableList()
                                    )
                                    voteBinding().recyclerView.adapter = quizChoiceAdapter
                                    quizChoiceAdapter.setSingleSelectionMode(true)
                                }
                            }
                        }
                    }
                }
            }
            is ResponseResult.Loading -> {
            }
            is ResponseResult.Error -> {
                // An error also clears the loading state, and the exception goes to the fragment's
                // shared API error handling.
                fragment.hideLoading()
                fragment.handleApiError(response.exception)
            }
        }
    }
}
