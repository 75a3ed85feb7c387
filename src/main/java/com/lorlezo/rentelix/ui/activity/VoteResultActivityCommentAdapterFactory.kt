/*
 * Supplies a new, empty CommentAdapter each time it is invoked.
 */
package com.lorlezo.rentelix.ui.activity

import com.lorlezo.rentelix.ui.adapter.CommentAdapter

internal object VoteResultActivityCommentAdapterFactory : () -> CommentAdapter {
  override fun invoke(): CommentAdapter = CommentAdapter()
}
