/*
 * Shows a list of accounts with a linked or unlinked flag for each. The list always comes from
 * prepareData, which a subclass must override. initEvent calls getLinkedAccount, which collects a
 * flow from the view model. Loading shows the loader, and Error hides it and hands the exception
 * to handleApiError. Success passes a list of brand strings to initAdapter, which marks matching
 * entries and swaps them into the adapter. refreshUI can later mark one more brand as linked in
 * place.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.LinkAccount
import com.lorlezo.shared.databinding.ActivityLinkAccountBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.LinkAccountAdapter
import com.lorlezo.shared.viewmodel.LinkAccountViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

open class LinkAccountActivity : BaseActivity<ActivityLinkAccountBinding>(),
        View.OnClickListener {

    private val sharedViewmodel: LinkAccountViewModel by viewModels()
    override fun getPageName(): String  = "link_accounts"

    override fun getBinding(): ActivityLinkAccountBinding {
        return ActivityLinkAccountBinding.inflate(layoutInflater)
    }
    /**
     * Starts empty and becomes the adapter's first data set; setNewData later replaces what the
     * adapter shows.
     */
    private var datas: MutableList<LinkAccount> = ArrayList()
    val mAdapter:LinkAccountAdapter  by lazy {
        LinkAccountAdapter(R.layout.item_link_account, datas)
    }

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        getLinkedAccount()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorTheme)
                .init()
    }

    /**
     * Flags every item whose brand matches, so duplicate brands are all marked. With no match
     * nothing changes, but the whole list still redraws.
     */
    fun refreshUI(brand: String) {
        mAdapter.data.forEach {
            if(it.brand == brand) {
                it.linkStatus = true
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter =  mAdapter;
    }

    /**
     * For example, if data is ["a"] and prepareData returns brands a and b, only a becomes linked.
     * Items with no match keep the flag that prepareData gave them, and brands with no entry are
     * ignored.
     */
    fun initAdapter(data: List<String>) {
        val list = prepareData()
        data.forEach { brand ->
            list.forEach {
                if(brand == it.brand) {
                    it.linkStatus = true
                }
            }
        }
        mAdapter.setNewData(list)
    }

    // Each subclass must supply its own list of accounts.
    open fun prepareData(): MutableList<LinkAccount> {
        throw Exception("please prepare data in each panel")
    }

    override fun onClick(v: View?) {
        v?.id
    }

    /**
     * repeatOnLifecycle(CREATED) starts collecting once the activity is at least created and
     * cancels it on destroy. A Success with null data hides the loader but leaves the list as it
     * is.
     */
    open fun getLinkedAccount() {
        val data = sharedViewmodel.getLinkedAccount()
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                data.collect { res ->
                    when (res) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(res.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            res.data?.let { initAdapter(it) }
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles responses the same way as getLinkedAccount but reads the view model's
     * sharedGetLinkedAccount flow, so both feed initAdapter.
     */
    fun sharedGetLinkedAccount() {
        val data = sharedViewmodel.sharedGetLinkedAccount()
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                data.collect { res ->
                    when (res) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(res.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            res.data?.let { initAdapter(it) }
                        }
                    }
                }
            }
        }
    }

}
