/*
 * Shows a list of notification options and lets the user switch each one on or off through the
 * view model. On creation, initEvent fetches the stored settings, and each successful result
 * rebuilds the list from prepareData, which a subclass must supply. Items are matched to server
 * records by notify_type and notify_method. An item with a non-empty id has an opt-out record, so
 * tapping it removes that record by id, while tapping an item with an empty id creates one. Each
 * success updates item.id so the next tap takes the other path, and the shared-prefixed methods
 * run the same flows against the view model's shared calls.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.NotificationItem
import com.lorlezo.shared.databinding.ActivityNotificationSettingBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.NotificationAdapter
import com.lorlezo.shared.viewmodel.NotificationSettingViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity, and it also receives child clicks from the navigation toolbar.
 */
@AndroidEntryPoint
open class NotificationSettingActivity : Hilt_NotificationSettingActivity<ActivityNotificationSettingBinding>(),
    View.OnClickListener {
    /**
     * The view model is scoped to this activity, so every request below goes through the same
     * instance.
     */
    private val viewmodel by viewModels<NotificationSettingViewModel>()

    override fun getBinding(): ActivityNotificationSettingBinding {
        return ActivityNotificationSettingBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "notification_setting"
    }

    override fun initEvent() {
        // Runs the initial fetch, which is what later triggers initAdapter and builds the list.
        getNotificationSetting()
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    override fun initView() {
        // Without a layout manager the RecyclerView lays out nothing, so this must be set before
        // an adapter arrives.
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.navigationToolbar.setOnChildClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    //由符合条件的function 返回数据
    open fun prepareData(): List<NotificationItem> {
        // Subclasses must override this, or the first successful fetch throws inside initAdapter.
        throw Exception("please prepare data in each panel")
    }

    /**
     * Builds the list each time a fetch succeeds, and each call installs a new adapter. data holds
     * the server records; an item that matches none of them keeps whatever id prepareData gave it.
     */
    fun initAdapter(data: List<NotificationItem>) {
        val items = prepareData()
        // A nested scan where the last matching record wins. For example, an item with type
        // comment and method push takes id 42 from a record with the same pair.
        items.forEach { item ->
            data.forEach { response ->
                if (item.notify_type == response.notify_type && item.notify_method == response.notify_method) {
                    item.id = response.id
                }
            }
        }
        // toMutableList copies the list but not the items, so later id changes on items also show
        // through the adapter's list.
        val adapter = NotificationAdapter(
            R.layout.item_notification_category,
            R.layout.item_notification_setting, items.toMutableList())
        bind.recyclerView.adapter = adapter
        // The position i indexes items, so the adapter list and items must stay in the same order.
        adapter.setOnItemChildClickListener { _, _, i ->
            val item = items[i]
            // An empty id means no opt-out record exists yet
            if (item.id.isEmpty()) {
                // Creates the opt-out record, and its success stores the returned id on the item.
                turnOffNotification(item)
            } else {
                // Deletes the record by its id, and its success clears the id.
                turnOnNotification(item)
            }
        }
    }

    //获取通知设置
    open fun getNotificationSetting() {
        // The flow is created once, and the collecting block below runs while the activity is at
        // least CREATED. If the block restarts, it collects this same flow again.
        val flow = viewmodel.getNotificationSetting()
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            // The loading state is cleared before the error is handed to the
                            // shared handler, so the spinner never stays up on failure.
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // A success with null data leaves the current list untouched.
                            result.data?.let { data ->
                                initAdapter(data)
                            }
                        }
                    }
                }
            }

        }
    }

    //获取通知设置
    fun sharedGetNotificationSetting() {
        // Same flow handling as getNotificationSetting, but it fetches through the view model's
        // shared call.
        val flow = viewmodel.sharedGetNotificationSetting()
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let { data ->
                                initAdapter(data)
                            }
                        }
                    }
                }
            }

        }
    }

    //开启通知
    open fun turnOnNotification(item: NotificationItem) {
        // The request is keyed only by the record id held on the item.
        val flow = viewmodel.turnOnNotification(item.id)
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // Clearing the id sends the next tap on this row to
                            // turnOffNotification.
                            item.id = ""
                        }
                    }
                }
            }

        }
    }

    fun sharedTurnOnNotification(item: NotificationItem) {
        // Same as turnOnNotification, but it goes through the view model's shared call.
        val flow = viewmodel.sharedTurnOnNotification(item.id)
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            item.id = ""
                        }
                    }
                }
            }

        }
    }

    open fun turnOffNotification(item: NotificationItem) {
        // No id exists yet, so the record is identified by its type and method pair.
        val flow = viewmodel.turnOffNotification(item.notify_type, item.notify_method)
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // Storing the new record's id sends the next tap to
                            // turnOnNotification. A null body leaves the id empty, so the next tap
                            // tries to turn the item off again.
                            result.data?.let { data ->
                                item.id = data.id
                            }

                        }
                    }
                }
            }

        }
    }

    fun sharedTurnOffNotification(item: NotificationItem) {
        // Same as turnOffNotification, but it goes through the view model's shared call.
        val flow = viewmodel.sharedTurnOffNotification(item.notify_type, item.notify_method)
        this@NotificationSettingActivity.lifecycleScope?.launch {
            this@NotificationSettingActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // As in turnOffNotification, the returned id is stored only when the
                            // body is non-null.
                            result.data?.let { data ->
                                item.id = data.id
                            }

                        }
                    }
                }
            }

        }
    }
}
