/*
 * Adapts the shared point history screen. Fetching goes unchanged to the inherited
 * sharedGetPointHistory, and prepareData supplies the filter options.
 */
package com.lorlezo.rentelix.ui.fragment

import com.lorlezo.shared.ui.fragment.PointHistoryFragment as SharedPointHistoryFragment
import com.lorlezo.rentelix.R
import com.sankuai.waimai.router.annotation.RouterService

@RouterService
class PointHistoryFragment: SharedPointHistoryFragment() {
    override fun getPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String,
        loadAni: Boolean,
    ) {
        sharedGetPointHistory(page, page_size, start_date, occupied_type, loadAni)
    }

    /**
     * Each entry maps a label resource to the type string for that filter. mapOf keeps insertion
     * order, so iterating the map yields the filters in this order. A repeated key would replace
     * the earlier entry.
     */
    override fun prepareData(): Map<Int, String> {
        return mapOf(R.string.label_all to "ALL",
            R.string.point_change to "POINT EXCHANGE",
            R.string.tab_survey to "SURVEY",
            R.string.tab_quickpoll to "QUICKPOLL",
            R.string.refer_friends to "REFERRAL",
            R.string.tab_others to "OTHERS")
    }
}
