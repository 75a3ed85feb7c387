/*
 * Handles one page of a comment-list response in two modes. With a non-empty parentId and a root
 * node it appends that node's replies and updates the footer row's remaining count. Otherwise it
 * loads top-level comments, replacing the list on page 1 and appending on later pages, and shows
 * or removes the load-more footer. Loading is ignored and a null data list changes nothing.
 */
package com.lorlezo.rentelix.ui.activity

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.addComma
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode
import kotlinx.coroutines.flow.FlowCollector

class QuickpollCommentCollector(
    private val activity: VoteResultActivity,
    private val parentId: String,
    private val node: RootNode?,
    private val page: Int,
    private val footerNode: RootFooterNode?,
    private val qid: String
) : FlowCollector<ResponseResult<*>> {
    override suspend fun emit(value: ResponseResult<*>) {
        when (value) {
            is ResponseResult.Loading -> {
            }

            is ResponseResult.Error -> {
                // A failed top-level load-more rolls the activity's page back so the next attempt
                // asks for it again, e.g. mPage 3 becomes 2; the mPage check skips this if another
                // request has already moved the page.
                if (parentId.isEmpty() && page > 1 && activity.mPage == page) activity.mPage = page - 1
                activity.handleApiError(value.exception)
            }

            is ResponseResult.Success -> {
                val pager = value.meta.pager
                // With no pager both sides are null and equal, so the response counts as the last
                // page.
                val isLastPage = (pager?.current == pager?.last)
                var bestCommentCount = 0
                val totalVisibleComment = pager?.total ?: 0

                @Suppress("UNCHECKED_CAST")
                val commentList = value.data as List<Comment>?
                if (commentList != null) {
                    if (parentId.isNotEmpty() && node != null) {    //子コメント取得処理
                        val childNodeList: MutableList<BaseNode> = mutableListOf()
                        for (comment in commentList) {
                            // Replies inherit the parent's is_best flag.
                            comment.is_best = node.comment.is_best
                            childNodeList.add(ChildNode(comment))
                        }
                        // A node with no child list stops here, before expansion or footer
                        // changes; otherwise replies go after the existing ones.
                        val oldSize = node.childNode?.size ?: return
                        node.isExpanded = true
                        activity.mAdapter.nodeAddData(node, oldSize, childNodeList)
                        var remainCount = 0
                        if (isLastPage) {
                            footerNode?.isExpanded = node.isExpanded
                        } else {
                            footerNode?.isExpanded = node.isExpanded
                            // currentPage is read before the increment below, e.g. total 25, page
                            // size 10, currentPage 1 leaves 15 to load; on the last page it stays
                            // 0.
                            remainCount =
                                totalVisibleComment - node.currentPage * activity.mPageSize
                        }
                        node.currentPage++
                        footerNode?.remainCount = remainCount
                        activity.mAdapter.notifyItemChanged(
                            activity.mAdapter.getItemPosition(
                                footerNode
                            )
                        )
                    } else {    //ここは親コメント　childNodeの取得は後回し
                        val lastPage = value.meta.pager?.last ?: 1
                        val newData: MutableList<BaseNode> = mutableListOf()
                        if (page == 1) {    //For-refresh処理
                            newData.clear()
                            for (comment in commentList) {
                                if (comment.is_best) bestCommentCount++ //ベストコメントの数取り
                                newData.add(RootNode(comment, 1, mutableListOf()))
                            }
                            // Count text is the pager total plus best comments, e.g. 40 and 2 show
                            // as 42 through addComma; without a pager the list size is shown.
                            activity.bind.tvCommentCount.text = pager?.let {
                                addComma(it.total + bestCommentCount)
                            } ?: addComma(commentList.size)
                            activity.mAdapter.setList(newData)
                        } else {
                            for (comment in commentList) {
                                newData.add(RootNode(comment, 1, mutableListOf()))
                            }
                            activity.mAdapter.addData(newData)
                        }
                        // A footer is shown only while pages remain; lastPage defaults to 1
                        // without a pager, so the footer is removed then.
                        if (page < lastPage) {
                            val footerView: View = activity.layoutInflater.inflate(
                                R.layout.item_comment_footer,
                                null
                            )
                            activity.mAdapter.setFooterView(footerView)
                            footerView.setOnClickListener(
                                QuickpollCommentClickListener(
                                    activity,
                                    qid
                                )
                            )
                        } else {
                            activity.mAdapter.removeAllFooterView()
                        }
                    }
                }
            }
        }
    }

}
