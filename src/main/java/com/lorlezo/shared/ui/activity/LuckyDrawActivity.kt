/*
 * Builds the lucky draw screen, which loads the user's draw data, shows the prize list, ticket
 * count and prize pool digits, and runs a draw when the draw button is tapped. initEvent starts
 * getLuckyDraw, which collects a view model flow and hands ticket count and pool amount to showUI.
 * A successful drawTicket flow calls showUI again before showing a result popup. showUI sets the
 * shared emptyPool flag, and onClick reads it to choose between a warning prompt and a real draw.
 * One PromptPopup is created lazily and reused for every prompt.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityLuckyDrawBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.adapter.NumberAdapter
import com.lorlezo.shared.ui.adapter.RankAdapter
import com.lorlezo.shared.ui.dialog.PromptPopup
import com.lorlezo.shared.viewmodel.LuckyDrawViewModel
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * @Description  用户抽奖首页
 */
@AndroidEntryPoint
class LuckyDrawActivity : Hilt_LuckyDrawActivity<ActivityLuckyDrawBinding>(), View.OnClickListener {

    override fun getPageName(): String {
        return "lucky_draw_ticket"
    }

    /**
     * Created on the first showPrompt call and kept after dismissal (isDestroyOnDismiss(false)),
     * so each later prompt only swaps its content.
     */
    private var promptPopupView: PromptPopup? = null

    private val viewModel: LuckyDrawViewModel by viewModels()

    /**
     * Starts true, so a draw tap before the first successful load shows the insufficient-pool
     * prompt instead of calling drawTicket.
     */
    private var emptyPool: Boolean = true


    override fun initEvent() {
        // Loading runs asynchronously, so the listeners below are attached before any result
        // arrives.
        getLuckyDraw(this)
        //btn
        bind.tvDraw.setOnClickListener(this)
        bind.tvCheckIn.setOnClickListener(this)
        bind.tvSurvey.setOnClickListener(this)

        // Below 50 px of vertical scroll the bar is transparent with a black back icon. From 50 px
        // on it turns white. For example, 49 gives the transparent style and 50 gives the white
        // one. ImmersionBar is re-initialised on every scroll event, not only when the threshold
        // is crossed.
        bind.nestedScrollView.setOnXScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY < 50) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_black)
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))

                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
            }
            // Receives the same condition as the branch above, so the toolbar's internal state
            // matches the colours just set.
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }
    }
    override fun getBinding(): ActivityLuckyDrawBinding {
        return  ActivityLuckyDrawBinding.inflate(layoutInflater)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

    }
    override fun initView() {

        // The cast requires the toolbar's parent to be a RelativeLayout. The top margin equal to
        // the status bar height keeps the toolbar below the status bar.
        var params = bind.navigationToolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        bind.navigationToolbar.layoutParams = params
        bind.navigationToolbar.setOnChildClickListener(this)
        //layout
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun drawTicket() {
        // Each call builds a new flow and launches a new collector, so repeated taps start
        // separate requests.
        val drawTicket = viewModel.drawTicket()

        lifecycleScope.launch {
            // Collection stays active while the lifecycle is at least CREATED and is cancelled
            // when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                drawTicket.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val apiErr = handleApiError(result.exception)
                            // Only code 403020 opens a popup. Any other error gets only what
                            // handleApiError does.
                            when(apiErr.code){
                                //奖池不足
                                403020 -> {
                                    val title = getString(R.string.lucky_draw_prize_pool_insufficient_modal_title)
                                    val subtitle = getString(R.string.lucky_draw_prize_pool_insufficient_modal_subtitle)
                                    val buttonTitle = getString(R.string.label_ok)
                                    showPrompt(title, subtitle, buttonTitle, R.drawable.img_paneo_dismay_half)
                                }
                            }



                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            //获奖结果
                            result.data?.apply {
                                showUI(number_of_ticket, prize_pool_amount)
                                val title = getString(R.string.label_congrats)
                                val subTitle = getString(R.string.lucky_draw_complete_popup_subtitle, prize_point.toString())
                                val buttonTitle = getString(R.string.label_close)
                                showPrompt(title, subTitle, buttonTitle, R.drawable.img_paneo_congrats_half)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Zero-pads to eight digits, so 1234 becomes "00001234". A negative value keeps its minus sign
     * and yields nine characters.
     */
    private fun formatNum(num : Int) :String{
        val format = DecimalFormat("00000000")
        return format.format(num)
    }

    /**
     * The context is only passed to RankAdapter.
     */
    private fun getLuckyDraw(context : Context) {
        val prizeList = viewModel.getLuckyDraw()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                prizeList.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.apply {
                                //抽奖奖励内容
                                prize_detail?.let {
                                    bind.recyclerView.adapter = RankAdapter(context, it.toMutableList())
                                }
                                showUI(number_of_ticket, prize_pool_amount)
                            }
                        }
                    }
                }
            }
        }
    }

    //dialog
    fun showPrompt(title: String, subTitle: String, btnText: String, resId: Int) {
        // The XPopup builder attaches the popup once. Later calls reuse that attachment and only
        // call setContent and show.
        if (null == promptPopupView) {
            promptPopupView = PromptPopup(this)
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(false)
                .asCustom(promptPopupView)
        }
        promptPopupView?.setContent(title, subTitle, btnText, resId)
        promptPopupView?.show()
    }
    //UI
     fun showUI(tickets:Int,prize_pool_amount:Int){
        bind.tvTicketNumber.setText(tickets.toString())

        bind.tvDraw.delegate.apply {
            // A positive count enables the draw button with the theme colour. Zero or a negative
            // count disables it with a grey background.
            if(tickets>0){
                bind.tvDraw.isEnabled = true
                setBackgroundColor(resources.getColor(R.color.colorTheme))
            }else{
                bind.tvDraw.isEnabled = false
                setBackgroundColor(resources.getColor(R.color.greyBackground))
            }

        }

        //number
        var prizePool = prize_pool_amount
        // Caps the value so the formatted string stays eight characters. For example, 123456789
        // becomes 99999999.
        if(prizePool>=100000000){
            prizePool = 99999999
        }

        // Only an exact zero marks the pool empty. A negative amount is neither clamped nor
        // flagged.
        emptyPool = 0 == prizePool

        val poolStr = formatNum(prizePool)
        // Each character becomes one grid cell. For example, 1234 gives the cells
        // '0','0','0','0','1','2','3','4'.
        val numArray =  poolStr.toCharArray()
        val adapter = NumberAdapter(this,numArray);
        bind.gridView.adapter = adapter
    }

    /**
     * This single listener serves the three buttons and the toolbar's child views. Any id not
     * matched below falls into the empty else branch.
     */
    override fun onClick(v: View?) {


        when (v?.id) {
            R.id.tv_draw -> {
                trackEvent("lucky_draw_user_ticket_draw")
                    // This check is local. If the server still reports an empty pool, drawTicket
                    // handles it through the 403020 error branch.
                    if (emptyPool) {
                        val title = getString(R.string.lucky_draw_prize_pool_insufficient_modal_title)
                        val subtitle = getString(R.string.lucky_draw_prize_pool_insufficient_modal_subtitle)
                        val buttonTitle = getString(R.string.label_ok)
                        showPrompt(title, subtitle, buttonTitle, R.drawable.img_paneo_dismay_half)


                    } else {
                        drawTicket() // 抽奖
                    }
            }

            R.id.tv_check_in->{
                trackEvent("lucky_draw_how_to_get_1")
                openActivity(this, CheckInActivity::class.java)
            }
            R.id.tv_survey->{
                trackEvent("lucky_draw_how_to_get_2")
                val bundle = Bundle()
                // The bundle travels as an intent extra under the router's key, with
                // primary_fragment set to 2 for the /home destination.
                bundle.putInt("primary_fragment", 2)
                UriRequest(this, "/home").putField("com.sankuai.waimai.router.activity.intent_extra", bundle).start()
            }
            else -> {

            }
        }
    }

}
