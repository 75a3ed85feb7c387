/*
 * Shows a filter screen where the user picks one gender and quickpoll categories as tags,
 * preselected from the "gender" and "category" intent extras. The gender tags are built from local
 * strings, while the category tags are built only after the view model's category flow reports
 * success. The flow is collected whenever the lifecycle is at least CREATED. Apply sends the view
 * model's filter conditions back under "data" with result code 200 and closes. Clear only resets
 * both tag groups.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.databinding.ActivityQuickFilterBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.viewmodel.QuickFilterViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickFilterActivity :
    Hilt_QuickFilterActivity<ActivityQuickFilterBinding>(),
    View.OnClickListener {
    /**
     * Holds the category map built from fetched categories and turns selected tag positions into
     * filter conditions.
     */
    private val viewmodel: QuickFilterViewModel by viewModels()
    override fun getPageName(): String {
        return "closed_quickpoll_list_filter"
    }

    override fun initEvent() {
        bind.tvApply.setOnClickListener(this)
        bind.ivBack.setOnClickListener(this)
        bind.tvClear.setOnClickListener(this)
        getQuickpollCategories()
    }

    override fun getBinding(): ActivityQuickFilterBinding =
        ActivityQuickFilterBinding.inflate(
            layoutInflater
        )

    override fun initView() {
        // A missing extra falls through every branch below, so no gender tag starts selected.
        val gender = intent.getStringExtra("gender") ?: ""

        initTagView(
            context = this,
            view = bind.tagGender,
            data = viewmodel.getGenderList(
                data =
                listOf(
                    this.getString(R.string.label_all),
                    this.getString(R.string.label_gender_male),
                    this.getString(R.string.label_gender_female)
                )
            )
        )

        // Indices 0, 1 and 2 line up with the order of the labels passed to getGenderList above,
        // so "MALE" selects the second tag; any other value selects nothing.
        when (gender) {
            "ALL" -> {
                bind.tagGender.adapter.setSelectedList(0)
            }

            "MALE" -> {
                bind.tagGender.adapter.setSelectedList(1)
            }

            "FEMALE" -> {
                bind.tagGender.adapter.setSelectedList(2)
            }
        }
    }

    private fun getQuickpollCategories() {
        // The flow is obtained once, outside the coroutine, and repeatOnLifecycle restarts
        // collecting that same flow each time the lifecycle re-enters CREATED.
        val quickpollCategories = viewmodel.getQuickpollCategories(locale)
        lifecycleScope.launch {
            // 使用 repeatOnLifecycle 確保只有在生命週期 CREATED 狀態下才會收集數據
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 收集 quickpollCategories 中的數據，獲取對應的狀態
                quickpollCategories.collect { response ->
                    when (response) {
                        // 當數據正在加載中時顯示加載指示器
                        is ResponseResult.Loading -> showLoading()
                        // 當發生錯誤時，隱藏加載指示器，並處理API錯誤
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(response.exception)
                        }
                        // 當數據加載成功後，更新UI顯示分類的清單
                        is ResponseResult.Success -> {
                            hideLoading()
                            // With null data the loader is hidden but no category tags are built.
                            response.data?.let { categories ->
                                viewmodel.setCategoryMap(categories)
                                initTagView(
                                    context = this@QuickFilterActivity,
                                    view = bind.tagCategory,
                                    data = viewmodel.categoryNameList
                                )
                                val category =
                                    intent.getStringExtra("category")
                                        ?: ""
                                // Selection uses the category's position in the fetched list, and
                                // each later matching id replaces the earlier selection, so only
                                // the last match stays selected.
                                categories.forEachIndexed {
                                        index: Int,
                                        category1: QuickpollCategory
                                    ->
                                    if (category1.id == category) {
                                        bind.tagCategory.adapter.setSelectedList(
                                            index
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initTagView(
        context: Context,
        view: TagFlowLayout,
        data: List<String>
    ) {
        view.setAdapter(
            object : TagAdapter<String>(data) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    o: String
                ): View {
                    // Passing the layout as parent with attachToRoot false lets TagFlowLayout add
                    // the tag itself, and the cast requires item_tag's root to be a TextView.
                    val tv: TextView = LayoutInflater.from(context).inflate(
                        R.layout.item_tag,
                        view,
                        false
                    ) as TextView
                    tv.text = o
                    return tv
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_apply -> {
                trackEvent("past_quickpoll_search_filter_apply_button")
                // This is a fresh intent, not the one that started the screen, so it carries only
                // the "data" extra.
                val intent = Intent()
                intent.putExtra(
                    "data",
                    viewmodel.getFilterConditions(
                        selectedCategorySet = bind.tagCategory.selectedList,
                        selectedGenderSet = bind.tagGender.selectedList
                    )
                )
                // The code is 200 rather than RESULT_OK, so the caller has to check for 200.
                setResult(200, intent)
                finish()
            }

            // Back finishes without setResult, so the caller receives the default canceled result.
            R.id.iv_back -> finish()
            R.id.tv_clear -> {
                trackEvent("past_quickpoll_search_filter_cancel")
                // Calling setSelectedList with no arguments clears every selection, and the screen
                // stays open until apply or back.
                bind.tagCategory.adapter.setSelectedList()
                bind.tagGender.adapter.setSelectedList()
            }
        }
    }
}
