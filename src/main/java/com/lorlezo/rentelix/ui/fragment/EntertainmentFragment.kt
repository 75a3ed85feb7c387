/*
 * Supplies the entertainment screen's three banners and decides where a tap on each one leads.
 * getBanners returns the banner list, and initView calls the inherited setup first and then sets a
 * child-click listener on mAdapter that chooses a destination by position. The two lists are
 * matched only by index, so reordering banners means reordering the when branches too.
 */
package com.lorlezo.rentelix.ui.fragment

import com.lorlezo.shared.data.Banner
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.activity.CheckInActivity
import com.lorlezo.shared.ui.activity.LuckyDrawActivity
import com.lorlezo.shared.ui.fragment.EntertainmentFragment as SharedEntertainmentFragment
import com.lorlezo.rentelix.R
import com.sankuai.waimai.router.annotation.RouterService
import com.lorlezo.shared.router.RouteNavigator

@RouterService
class EntertainmentFragment : SharedEntertainmentFragment() {

    override fun getBanners(): MutableList<Banner> {
        return mutableListOf<Banner>(
            Banner(R.string.lucky_draw, R.string.lucky_draw_description, R.string.lucky_draw_go, R.drawable.banner_luckydraw),
            Banner(R.string.check_in, R.string.check_in_description, R.string.check_in_go, R.drawable.banner_checkin),
            Banner(R.string.refer_friends, R.string.refer_friends_description, R.string.refer_friends_go, R.drawable.banner_referfriend)
        )
    }

    override fun initView() {
        super.initView()

        // Positions outside 0 to 2 match no branch, so such a click does nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(position) {
                0 -> {
                    openActivity(this, context, LuckyDrawActivity::class.java)
                }
                1 -> {
                    openActivity(this, context, CheckInActivity::class.java)
                }
                2 -> {
                    // This branch opens a screen through a route string, while the other two open
                    // an activity class directly.
                    RouteNavigator.startUri(context, "/entertainment/my-friends")
                }
            }
        }
    }
}
