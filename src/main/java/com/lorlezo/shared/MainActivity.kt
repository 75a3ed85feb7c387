/*
 * Hosts the app's main screen: a bottom navigation bar drives a five-page pager, and intent extras
 * or a "link" value can jump to a page and post sub-page events through ChannelScope. Each
 * onResume refreshes the user's points and starts two polling jobs (home alerts and
 * notifications), and onPause cancels them. Home alerts the user has closed or opened are kept as
 * an ID set in MMKV so they are not shown again. Empty open methods act as hooks for subclasses,
 * which supply the survey, permission-explanation, in-app review and ad-ID behaviour.
 */
package com.lorlezo.shared

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.data.AnswerSurveyEvent
import com.lorlezo.shared.data.GoEntertainmentEvent
import com.lorlezo.shared.data.GoLiveQuickpollEvent
import com.lorlezo.shared.data.GoMyActivityEvent
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.data.RefreshSurveyEvent
import com.lorlezo.shared.databinding.ActivityMainBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.activity.NotificationActivity
import com.lorlezo.shared.ui.adapter.FragmentAdapterPager
import com.lorlezo.shared.ui.dialog.HomeAlert
import com.lorlezo.shared.ui.dialog.PolicyUpdatePopup
import com.lorlezo.shared.ui.fragment.EventFragment
import com.lorlezo.shared.ui.fragment.ExchangeFragment
import com.lorlezo.shared.ui.fragment.QuickpollFragment
import com.lorlezo.shared.ui.fragment.RecordFragment
import com.lorlezo.shared.ui.fragment.SurveyFragment
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.MainViewModel
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup
import com.lorlezo.shared.router.RouteNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Listens for its own clicks, for the home alert's close and action buttons, and for the policy
 * popup's agree and disagree choices.
 */
open class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener,
    HomeAlert.OnClickButtonListener, PolicyUpdatePopup.OnClickActionListener {
    internal val viewmodel: MainViewModel by viewModels()
    internal var policyUpdatePopup: PolicyUpdatePopup? = null
    private var popupView: HomeAlert? = null
    /**
     * IDs of home alerts already closed or acted on, loaded from MMKV in initEvent and pruned in
     * handleHomeAlert to the IDs the server still returns.
     */
    private var cacheAlerts = mutableSetOf<String>()
    /**
     * Both job handles are kept so onPause can cancel the polling that onResume starts;
     * lifecycleScope alone would keep them running until destroy.
     */
    private var alertJob: Job? = null
    private var notiJob: Job? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The flag is stored whatever the user chose, so the system prompt is
     * asked for at most once.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Preference.put("requested_notification_permission", true)
            hidePermissionDes()
        }

    override fun getBinding(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun getPageName(): String = "main"

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    override fun initEvent() {
        bind.tvPoint.setOnClickListener(this)

        ChannelScope.register<AnswerSurveyEvent>(javaClass.simpleName) {
            answerSurvey(it.url)
        }

        cacheAlerts = getSavedHomeAlert().toMutableSet()
    }

    override fun initView() {
        // Maps each menu item to its position in the menu, so the menu order must match the order
        // of the fragments list below.
        val navItemToIdxMap = mutableMapOf<MenuItem, Int>()
        bind.tvPoint.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        bind.navi.itemIconTintList = null
        bind.navi.menu.run {
            val size = this.size()
            if (size > 0) {
                for (idx in 0 until size) {
                    val item = getItem(idx)
                    navItemToIdxMap[item] = idx
                }
            }
        }

        val fragments: List<BaseFragment<*>> = listOf(
            EventFragment.newInstance(),
            QuickpollFragment.newInstance(),
            SurveyFragment.newInstance(),
            RecordFragment.newInstance(),
            ExchangeFragment.newInstance()
        )

        bind.vp.adapter = FragmentAdapterPager(this, fragments)
        // With five pages a limit of 4 keeps every page alive from any position, so switching tabs
        // does not recreate fragments.
        bind.vp.offscreenPageLimit = fragments.size - 1
        // Swiping is off, so the page changes only through the navigation bar or switchTab.
        bind.vp.isUserInputEnabled = false

        bind.navi.setOnItemSelectedListener { item ->
            navItemToIdxMap[item]?.let {
                bind.vp.setCurrentItem(it, false)
            }
            // Returning true lets the tapped item show as selected.
            true
        }

        // Selecting the survey item fires the listener above, so the pager starts on page 2.
        bind.navi.selectedItemId = R.id.survey

        bind.myAccount.setOnClickListener(this)
        bind.notification.setOnClickListener(this)

        // The tab extras of the launching intent (e.g. from the proxy screen), as for a new intent:
        // posted, so they apply after the first layout, once the pager's fragments listen for the
        // sub-page events.
        bind.vp.post { switchTab(intent) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These extras use the same keys switchTab reads: if the route lands back here, 3
            // opens the activity page and 0 is posted as GoMyActivityEvent(0).
            R.id.tv_point -> {
                val bundle = Bundle().apply {
                    this.putInt("primary_fragment", 3)
                    this.putInt("secondary_fragment", 0)
                }
                UriRequest(this, "/home")
                    .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                    .start()
            }

            R.id.my_account -> {
                RouteNavigator.startUri(this, "/user/my-account")
            }

            R.id.notification -> {
                openActivity(this, NotificationActivity::class.java)
            }
        }
    }

    /**
     * The pager already exists here, so the new intent's tab extras are applied at once instead of
     * being posted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        switchTab(intent)
    }

    /**
     * A "link" value is handled first and a primary index second, so when both are present the
     * primary index decides the final page.
     */
    private fun switchTab(intent: Intent?) {
        // A null intent or a missing extra becomes -1, which means no request.
        val primaryFragmentIdx = intent?.getIntExtra("primary_fragment", -1) ?: -1
        val secondaryFragmentIdx = intent?.getIntExtra("secondary_fragment", -1) ?: -1
        val link = intent?.getStringExtra("link")

        link?.let {
            when (link) {
                "POINT_HISTORY" -> {
                    bind.vp.setCurrentItem(3, false)
                    bind.navi.selectedItemId = R.id.activity
                    ChannelScope.post(GoMyActivityEvent(0))
                }
                "POINT_EXCHANGE_HISTORY" -> {
                    bind.vp.setCurrentItem(3, false)
                    bind.navi.selectedItemId = R.id.activity
                    ChannelScope.post(GoMyActivityEvent(1))
                }
                "SURVEY_LIST" -> {
                    bind.vp.setCurrentItem(2, false)
                    bind.navi.selectedItemId = R.id.survey
                }
                else -> {}
            }
        }

        // -1 leaves the current page unchanged.
        if (primaryFragmentIdx == -1) {

        } else {
            // Values above 4 wrap around: 7 gives page 2 (survey). The checks below compare the
            // raw value, so 7 still triggers the in-app review, and 8 selects page 3 without
            // posting GoMyActivityEvent.
            val index = primaryFragmentIdx % 5
            bind.vp.setCurrentItem(index, false)
            bind.navi.selectedItemId = when (index) {
                0 -> R.id.event
                1 -> R.id.quickpoll
                2 -> R.id.survey
                3 -> R.id.activity
                4 -> R.id.exchange
                else -> R.id.survey
            }

            if (primaryFragmentIdx == 0 && secondaryFragmentIdx != -1) {
                // The sub-page index wraps modulo 3, so 4 becomes 1.
                ChannelScope.post(GoEntertainmentEvent(secondaryFragmentIdx % 3))
            }

            if (primaryFragmentIdx == 1) {
                ChannelScope.post(GoLiveQuickpollEvent())
            }

            if (primaryFragmentIdx == 3 && secondaryFragmentIdx != -1) {
                //導頁至個人中心
                ChannelScope.post(GoMyActivityEvent(secondaryFragmentIdx % 3))
                // The raw value is checked, so secondary 4 both posts GoMyActivityEvent(1) and
                // asks for a review.
                if (secondaryFragmentIdx == 4) {
                    inAppReview()
                }
            }

            if (primaryFragmentIdx == 7) {
                inAppReview()
            }
        }
    }

    /**
     * Returns an empty set when nothing has been saved yet.
     */
    private fun getSavedHomeAlert(): Set<String> =
        MMKV.defaultMMKV().decodeStringSet("home_alert") ?: setOf()

    /**
     * Requests permission only on Android 13 and later, only while notifications are off, and only
     * if it was never asked before. The explanation shown next to the system prompt is hidden
     * again in the launcher callback.
     */
    fun checkNotificationsEnabled() {
        val notificationManager = NotificationManagerCompat.from(this)
        if (!notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !Preference.getBoolean("requested_notification_permission")
            ) {
                requestNotificationPermissionLauncher.launch(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
                showPermissionDes()
            }
        }
    }

    // Polls home alerts and notifications every interval while the launched scope is active
    private fun loop(interval: Long) {
        // Every call replaces both handles, so the cancel in onPause must run before the next
        // onResume calls loop again, or the earlier jobs could no longer be reached.
        alertJob = lifecycleScope.launch {
            HomeAlertLoop(this, this@MainActivity, interval)(HomeAlertCollector(this@MainActivity))
        }
        notiJob = lifecycleScope.launch {
            HomeNotificationLoop(this, this@MainActivity, interval)(HomeNotificationCollector(this@MainActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // Points are fetched again on every return to the screen.
        getUserPoint()

        // Only the survey page (index 2) is told to refresh, and only when it is the visible page.
        if (bind.vp.currentItem == 2) {
            ChannelScope.post(RefreshSurveyEvent())
        }

        // Polls every 60000 ms, that is, once a minute.
        loop(60000L)
    }

    override fun onPause() {
        super.onPause()
        alertJob?.cancel()
        notiJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as the register call in initEvent; both read the runtime class name,
        // so a subclass registers and unregisters under its own name.
        ChannelScope.unregister(this.javaClass.simpleName)
    }

    private fun saveHomeAlert(value: Set<String>) {
        MMKV.defaultMMKV().encode("home_alert", value)
    }

    /**
     * The set ignores duplicates, and the whole set is saved each time so the stored copy matches
     * memory.
     */
    override fun clickClose(id: String) {
        if (!cacheAlerts.contains(id)) {
            cacheAlerts.add(id)
        }
        saveHomeAlert(cacheAlerts)
    }

    /**
     * Records the alert as seen before opening its message, so it is not offered again when the
     * user comes back.
     */
    override fun clickAction(id: String) {
        if (!cacheAlerts.contains(id)) {
            cacheAlerts.add(id)
        }
        saveHomeAlert(cacheAlerts)
        val intent = Intent(this, MyMessageContentActivity::class.java)
        intent.putExtra("content_identifier", id)
        startActivity(intent)
        popupView?.dismiss()
    }

    fun getAdTarget() {
        val adTarget = viewmodel.getAdTarget()
        lifecycleScope?.launch {
            AdTargetObserver(this@MainActivity, adTarget, this@MainActivity).observe()
        }
    }

    open fun getAdTargetError() {}

    open fun updateAdid(adID_status: Boolean, respondentId: String) {}

    fun postADID(ad_identifier: String, id_name: String) {
        val flow = viewmodel.postADID(ad_identifier, id_name)
        lifecycleScope?.launch {
            AdIdObserver(this@MainActivity, flow)(this)
        }
    }

    /**
     * Example: the server returns [a, b, c] and the cache holds {b, x}. Pruning leaves {b}, the
     * unseen IDs are [a, c], and only a is shown. The pruned cache is written to MMKV only on the
     * next close or action.
     */
    internal fun handleHomeAlert(result: ResponseResult<List<Alert>>?) {
        when (result) {
            null -> {}

            is ResponseResult.Success -> {
                val alerts = result.data
                if (!alerts.isNullOrEmpty()) {
                    val identifiers = alerts.map { it.my_message_id }.toMutableList()
                    // Dropping IDs the server no longer returns keeps the stored set from growing
                    // without limit.
                    cacheAlerts?.retainAll(identifiers.toSet())
                    cacheAlerts?.let {
                        identifiers.removeAll(it)
                    }
                    if (!identifiers.isNullOrEmpty()) {
                        alerts.firstOrNull { it.my_message_id == identifiers[0] }?.let {
                            showHomeAlert(it.contents, it.my_message_id)
                        }
                    }
                }
            }

            is ResponseResult.Error -> {}

            is ResponseResult.Loading -> {}
        }
    }

    /**
     * The popup is built once and reused. While it is showing, new content is ignored until it is
     * dismissed.
     */
    private fun showHomeAlert(content: String, id: String) {
        if (popupView == null) {
            popupView = HomeAlert(this)
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
            popupView?.setOnClickButtonListener(this)
        }

        popupView?.run {
            if (!this.isShow()) {
                this.setContent(content, id)
                this.show()
            }
        }
    }

    private fun getUserPoint() {
        val userPoint = viewmodel.getUserPoint()
        lifecycleScope?.launch {
            UserPointObserver(this@MainActivity, userPoint, this@MainActivity).observe()
        }
    }

    /**
     * Counts the unread items for the badge: zero hides it, any other number is shown as text. A
     * null list, an error or a loading state leaves the badge as it was.
     */
    internal fun handleHomeNotification(result: ResponseResult<List<HomeNotification>>?) {
        when (result) {
            null -> {}

            is ResponseResult.Success -> {
                val data = result.data
                if (data != null) {
                    var count = 0
                    data.forEach {
                        if (!it.is_read) {
                            count += 1
                        }
                    }
                    if (count == 0) {
                        bind.tvUnreadCount.visibility = View.GONE
                    } else {
                        bind.tvUnreadCount.visibility = View.VISIBLE
                        bind.tvUnreadCount.text = "$count"
                    }
                }
            }

            is ResponseResult.Error -> {}

            is ResponseResult.Loading -> {}
        }
    }

    /**
     * The token is also handed to the observer, together with the response flow.
     */
    fun postPushToken(service_type: String, token: String) {
        val flow = viewmodel.postPushToken(service_type, token)
        lifecycleScope?.launch {
            flow.observePushToken(this@MainActivity, this@MainActivity, token)
        }
    }

    open fun showPoint(data: Any) {

    }

    /**
     * The popup cannot be closed by an outside touch, the back button or dragging, so the user
     * must choose agree or disagree.
     */
    internal fun showPolicyUpdatePopup() {
        if (policyUpdatePopup == null) {
            policyUpdatePopup = PolicyUpdatePopup(this)
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(policyUpdatePopup)
            policyUpdatePopup?.setOnClickActionListener(this)
        }

        policyUpdatePopup?.run {
            if (!this.isShow()) {
                this.show()
            }
        }
    }

    private fun agreeNewPolicy(version: String) {
        val flow = viewmodel.agreeNewPolicy(version)
        lifecycleScope?.launch {
            AgreeNewPolicyObserver(this@MainActivity, flow, this@MainActivity).observe()
        }
    }

    override fun agreeNewAgreement() {
        // Sends the policy version held in the string resources.
        agreeNewPolicy(getString(R.string.policy_version))
    }

    override fun disagreeNewAgreement() {
        // Declining the updated policy logs the user out.
        logout()
    }

    /**
     * Hook called for each AnswerSurveyEvent received through the registration in initEvent.
     */
    open fun answerSurvey(url: String) {}

    /**
     * Hook shown next to the system notification-permission prompt; hidePermissionDes is its
     * counterpart, called when the prompt returns.
     */
    open fun showPermissionDes() {}

    open fun hidePermissionDes() {}

    /**
     * Hook called by switchTab for primary index 7, or for primary 3 with secondary 4.
     */
    open fun inAppReview() {}
}
