/*
 * Shows a nine-slot check-in board. On start it loads the user's check-in data, and the check
 * button sends a check-in; both go through the view model as flows of Loading, Error and Success
 * results. Every Success goes to showUI, which picks one of three character artworks by
 * ten-check-in cycle, sets each slot's drawable by name, and updates the button, gift box and
 * lucky-draw prompt. The prompt popup is built once and reused, and scrolling switches the toolbar
 * and status bar between a transparent style and a white style.
 */
package com.lorlezo.shared.ui.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.CheckInData
import com.lorlezo.shared.databinding.ActivityCheckInBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.dialog.PromptPopup
import com.lorlezo.shared.viewmodel.CheckInViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckInActivity : Hilt_CheckInActivity<ActivityCheckInBinding>(),
    PromptPopup.OnClickButtonListener {
    private val viewmodel: CheckInViewModel by viewModels()
    /**
     * Null until the first ticket prompt is needed, then created in showPrompt and reused for
     * every later prompt.
     */
    private var promptPopupView: PromptPopup? = null

    private fun check(component: List<ImageView>) {
        // Each call launches a new collector. repeatOnLifecycle(CREATED) keeps it collecting until
        // the activity is destroyed, and its Success result redraws the board through showUI, the
        // same way the initial load does.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewmodel.check().collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            showUI(component, it.data)
                        }
                    }
                }
            }
        }
    }

    private fun findResourceIdByName(character: String, state: String, day: Int): Int {
        // For example, character paneo, state stamp and day 3 give img_checkin_paneo_stamp_day3,
        // so the drawables must follow this naming exactly.
        val name = "img_checkin_${character}_${state}_day${day}"
        // getIdentifier returns 0 when no drawable has this name.
        val resourceId = resources.getIdentifier(name, "drawable", packageName)
        return resourceId
    }

    private fun getCheckInData(component: List<ImageView>) {
        // This is the initial load, started from initEvent, with the same Loading, Error and
        // Success handling as check.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewmodel.getCheckInData().collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            showUI(component, it.data)
                        }
                    }
                }
            }
        }
    }


    private fun showPrompt(title: String, subTitle: String, btnText: String) {
        // The popup is built only once. isDestroyOnDismiss(false) keeps it alive after it is
        // dismissed, so later calls only refresh its content and show it again.
        if (promptPopupView == null) {
            promptPopupView = PromptPopup(this)
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(false)
                .asCustom(promptPopupView)
            promptPopupView?.setOnClickButtonListener(this)
        }
        promptPopupView?.let {
            it.setContent(title, subTitle, btnText, R.drawable.img_paneo_congrats_half)
            it.show()
        }
    }

    private fun showUI(component: List<ImageView>, data: CheckInData?) {
        // A null payload leaves the board as it was.
        data?.let {
            val cycle = data.check_in_times / 10
            val roleType: Int
            // A cycle of ten finished today still shows the character of the cycle just ended;
            // otherwise the next cycle's character is shown. For example, 10 check-ins done today
            // give cycle 1 and roleType 1 (paneo); 10 check-ins with today still open give
            // roleType 2 (urvi); 0 check-ins give roleType 1.
            if (data.check_in_times != 0 && data.check_in_times % 10 == 0 && data.check_in_today) {
                roleType = cycle % 3
            } else {
                roleType = (cycle + 1) % 3
            }
            // This is the position within the current cycle, from 0 to 9. There are nine slots, so
            // a value of 9 stamps every slot.
            val checkInNumber = data.check_in_times % 10
            val roleName = when (roleType) {
                1 -> "paneo"
                2 -> "urvi"
                else -> "ello"
            }
            var index = 0
            component.forEach {
                // index is 1-based to match the day number in the drawable names. A slot is
                // stamped once checkInNumber reaches it, or for every slot when a cycle was
                // completed today; the next slot is highlighted only while today is still open.
                // For example, 3 check-ins with today open give slots 1 to 3 stamped, slot 4
                // highlighted and slots 5 to 9 default.
                index++

                if ((checkInNumber == 0 && data.check_in_times != 0 && data.check_in_today) || checkInNumber >= index) {
                    // 戳印
                    it.setImageResource(
                        findResourceIdByName(
                            roleName,
                            "stamp",
                            index
                        )
                    )
                } else if (checkInNumber + 1 == index && !data.check_in_today) {
                    // 還沒蓋章
                    it.setImageResource(
                        findResourceIdByName(
                            roleName,
                            "highlight",
                            index
                        )
                    )
                } else {
                    // 背景圖片
                    it.setImageResource(
                        findResourceIdByName(
                            roleName,
                            "default",
                            index
                        )
                    )
                }
            }
            // Once today is checked in, the button shows the complete text and is disabled, so it
            // cannot send a second check-in that day.
            if (data.check_in_today) {
                bind.check.setText(R.string.check_in_complete_button)
                bind.check.setTextColor(resources.getColor(R.color.colorTheme))
            } else {
                bind.check.setText(R.string.check_in_click_button)
                bind.check.setTextColor(resources.getColor(R.color.colorWhite))
            }
            bind.check.isEnabled = !data.check_in_today
            // Re-initialised after the text, color and enabled state have changed.
            bind.check.delegate.init()

            // The gift box opens only on the day a ten-check-in cycle is completed, for example
            // with 20 check-ins and today checked.
            if (data.check_in_times != 0 && checkInNumber == 0 && data.check_in_today) {
                bind.giftBox.setImageResource(
                    R.drawable.img_checkin_gift_box_open
                )
            } else {
                bind.giftBox.setImageResource(
                    R.drawable.img_checkin_gift_box_close
                )
            }

            // The prompt appears on any Success with get_ticket set, including the initial load.
            if (data.get_ticket) {
                showPrompt(
                    getString(R.string.check_in_pop_up_get_lucky_draw_ticket_title),
                    getString(R.string.check_in_pop_up_get_lucky_draw_ticket),
                    getString(R.string.check_in_pop_up_go_to_lucky_draw_ticket_button)
                )
            }
        }
    }

    override fun getPageName(): String {
        return "check-in"
    }

    override fun initEvent() {
        // The order matters: position n in this list becomes day n in showUI.
        val checkInViews: List<ImageView> = listOf(
            bind.checkIn1,
            bind.checkIn2,
            bind.checkIn3,
            bind.checkIn4,
            bind.checkIn5,
            bind.checkIn6,
            bind.checkIn7,
            bind.checkIn8,
            bind.checkIn9
        )

        getCheckInData(checkInViews)

        bind.check.setOnClickListener {
            trackEvent("check_in_click_button")
            check(checkInViews)
        }

        // The style changes at a scrollY of 50. Below it the status bar is transparent and the
        // back icon is black; from 50 up both turn white with the colored icon. For example, a
        // scrollY of 30 keeps the transparent style.
        bind.nestedScrollView.setOnXScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 50) {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_black)
            } else {
                ImmersionBar.with(this)
                    .statusBarColor(R.color.colorWhite)
                    .statusBarDarkFont(true)
                    .init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
            }
            bind.navigationToolbar.switchStatus(scrollY < 50)

        }

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // The cast requires the toolbar's parent to be a RelativeLayout. A top margin equal to the
        // status bar height keeps the toolbar below the transparent status bar.
        val params = bind.navigationToolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.navigationToolbar.layoutParams = params
        bind.navigationToolbar.setOnChildClickListener(this)
    }

    override fun event() {
        trackEvent("check_in_pop_up_go_to_lucky_draw_ticket_button")
        openActivity(this, LuckyDrawActivity::class.java)
    }

    override fun getBinding(): ActivityCheckInBinding {
        return ActivityCheckInBinding.inflate(layoutInflater)
    }

}
