/*
 * Lists invited friends with their username, their sign-up date passed through parseUTC with the
 * yyyy.MM.dd pattern, and a qualification status.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Friend
import com.lorlezo.shared.util.parseUTC

class MyFriendAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Friend>) :
    BaseQuickAdapter<Friend, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Friend) {
        helper.setText(R.id.tv_username, item.username)
        helper.setText(R.id.tv_date, item.signup_date.parseUTC("yyyy.MM.dd"))
        // Qualified invitations show the qualified label in green; any other friend shows the
        // not-answered label in red. Text and colour are reset on each bind, so recycled rows
        // never keep the previous status.
        if (item.is_qualified_invitation) {
            helper.setText(R.id.tv_status, R.string.my_friends_list_friends_status_p131_qualified)
            helper.setTextColor(R.id.tv_status, context.resources.getColor(R.color.colorGreen))
        } else {
            helper.setText(R.id.tv_status, R.string.my_friends_list_friends_status_p131_not_answer)
            helper.setTextColor(R.id.tv_status, context.resources.getColor(R.color.colorRed))
        }
    }
}
