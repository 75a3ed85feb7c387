/*
 * Collects the result flow of a comment post while the owner is at least CREATED. Errors go to
 * handleApiError and Loading is ignored. On success it closes the comment section, shows a toast
 * and adds the new comment to the adapter's tree. With no parent node, the comment becomes a
 * top-level RootNode at the front of the list. With a parent, it becomes a ChildNode reply under
 * that RootNode, and the parent's reply_count is then raised.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootNode

import kotlinx.coroutines.flow.Flow

/**
 * With a null owner nothing is collected and the result is null; otherwise the call suspends until
 * the lifecycle is destroyed.
 */
internal suspend fun VoteResultActivity.observeComments(
  owner: LifecycleOwner?,
  flow: Flow<*>,
  node: BaseNode?,
) =
  owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collect {
      when (it) {
        is ResponseResult.Loading -> {}
        is ResponseResult.Error -> handleApiError(it.exception)
        is ResponseResult.Success<*> -> {
          commentSection.dismiss()
          showToast(R.string.string_comment_posted_success)

          // A null payload still dismisses the section and shows the toast, but nothing is
          // inserted.
          val newComment = it.data as Comment?
          if (newComment != null) {
            if (node == null) {
              // An empty list gets a full refresh, while a non-empty one gets a positional insert.
              if (mAdapter.data.isEmpty()) {
                mAdapter.data.add(
                  RootNode(
                    newComment,
                    1,
                    mutableListOf(),
                  )
                )
                mAdapter.notifyDataSetChanged()
              } else {
                mAdapter.data.add(
                  0,
                  RootNode(
                    newComment,
                    1,
                    mutableListOf(),
                  )
                )
                mAdapter.notifyItemInserted(0)
              }
            } else {
              // The node must be a RootNode; any other BaseNode throws ClassCastException here.
              val rootNode = node as RootNode
              newComment.is_best = rootNode.comment.is_best

              if (rootNode.isExpanded) {
                // Expanded: the reply is appended after the visible children. If childNode is
                // null, nothing is added but reply_count still rises.
                rootNode.childNode?.let { childList ->
                  mAdapter.nodeAddData(node, childList.size, ChildNode(newComment))
                }
              } else {
                // Collapsed parent: add the reply as first child and expand the parent so it shows right below
                rootNode.childNode?.let { childList ->
                  val childNode = ChildNode(newComment)
                  childList.add(0, childNode)
                  mAdapter.expand(mAdapter.getItemPosition(node))
                  // The footer follows the opened thread, as after tv_showmore; reply_count rises below
                  rootNode.footerNode.isExpanded = true
                  // The +1 counts the increment applied below. For example, reply_count 5 with 3
                  // children now shown gives a remainCount of 3.
                  rootNode.footerNode.remainCount = rootNode.comment.reply_count + 1 - childList.size
                  mAdapter.notifyItemChanged(mAdapter.getItemPosition(rootNode.footerNode))
                }
              }

              rootNode.comment.reply_count = rootNode.comment.reply_count + 1
            }
          }
        }
      }
    }
  }
