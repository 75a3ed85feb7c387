/*
 * Lets a user choose reasons for leaving, add an optional explanation, confirm in a dialog and
 * delete their account, then turns into a completion screen where the same button logs out. On
 * start, initEvent asks the view model for the reasons and fills a multi-choice list with them.
 * Each row click keeps selectChoices in step with the checked rows, and the button is enabled only
 * while at least one reason is chosen. If the last reason in the list is chosen, the specification
 * field must hold text, or it turns red and an error appears. The complete flag, set after a
 * successful delete, sends later button clicks to logout instead of another delete.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.ListView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.WithdrawReason
import com.lorlezo.shared.databinding.ActivityDeleteAccountBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.WithdrawReasonAdapter
import com.lorlezo.shared.ui.dialog.DialogWrapper
import com.lorlezo.shared.viewmodel.DeleteAccountViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity<ActivityDeleteAccountBinding>(), View.OnClickListener {
    private val viewmodel: DeleteAccountViewModel by viewModels()
    /**
     * Reason ids in the order they were checked, passed unchanged to deleteAccount. It follows the
     * list's checked state only through the row click listener.
     */
    private val selectChoices = mutableListOf<String>()
    /**
     * Assigned when the reasons request succeeds. The list has no adapter before then, so row
     * clicks that index into this list can't happen while it is still unset.
     */
    lateinit var reasons: List<WithdrawReason>
    /**
     * Stays false until the delete succeeds. After that the withdraw button acts as a close
     * button.
     */
    private var complete = false
    override fun getPageName(): String {
        return "delete_account"
    }

    override fun getBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        getWithdrawReasons(this)
        bind.specification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Only non-empty text resets the grey stroke and hides the error. Clearing the field
            // does not bring the error back until the next button press.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    bind.specification.delegate.setStrokeColor(
                        resources.getColor(
                            R.color.colorLightGrey
                        )
                    )
                    bind.errorMessage.isVisible = false
                }
            }
        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    override fun initView() {
        bind.choices.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        bind.withdrawButton.setOnClickListener(this)
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.label3.text =
            Html.fromHtml(getString(R.string.settings_delete_account_complete_subtitle))
        bind.choices.setOnItemClickListener { adapter, _, position, _ ->
            // Read by adapter position: child views are recycled, so getChildAt(position) names
            // another row once the list has scrolled.
            val c = (adapter as ListView).isItemChecked(position)
            // Example: checking rows 0 and 2 stores both ids. Unchecking row 0 then removes its
            // id, and the button stays enabled because one id remains.
            if (c) {
                selectChoices.add(reasons[position].id)
            } else {
                // Unchecking any reason, not just the last one, clears a visible error so no
                // outdated warning is left on screen.
                selectChoices.remove(reasons[position].id)
                if (bind.errorMessage.isVisible) {
                    bind.specification.delegate.setStrokeColor(
                        resources.getColor(
                            R.color.colorLightGrey
                        )
                    )
                    bind.errorMessage.isVisible = false
                }
            }
            bind.withdrawButton.isEnabled = selectChoices.isNotEmpty()
        }

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_withdraw) {
            if (complete) {
                logout()
            } else {
                trackEvent("settings_delete_account_delete_button")
                // Repeats the button's enabled rule, since the button is disabled while nothing is
                // selected.
                if (selectChoices.isNotEmpty()) {
                    val specification = bind.specification.text.toString().trim()
                    // With four reasons, choosing reasons[3] and leaving the field blank or filled
                    // only with spaces blocks the dialog. trim makes whitespace count as empty.
                    if (selectChoices.contains(reasons[reasons.size - 1].id) && specification.isEmpty()) {
                        bind.specification.delegate.setStrokeColor(resources.getColor(R.color.colorRed))
                        bind.errorMessage.isVisible = true
                    } else {
                        DialogWrapper().showDialog(
                            this,
                            getString(R.string.settings_delete_account_confirmation_title),
                            getString(R.string.settings_delete_account_confirmation_subtitle),
                            getString(R.string.label_cancel),
                            getString(R.string.settings_delete_account_delete_button)
                        ) {
                            // Sends the trimmed text captured when the button was pressed, not
                            // what the field holds when the dialog is confirmed.
                            deleteAccount(specification)
                        }
                    }
                }
            }
        }
    }

    private fun deleteAccount(detail: String) {
        val deleteResult = viewmodel.deleteAccount(selectChoices, detail)
        lifecycleScope?.launch {
            // Collecting at CREATED keeps running while the activity is stopped. It ends only when
            // the activity is destroyed, so a result that arrives in the background still updates
            // the screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                deleteResult.collect { result ->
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
                            // The success view hides the back arrow, which leaves the relabelled
                            // button, now routed to logout, as the only action on screen.
                            complete = true
                            bind.successGroup.isVisible = true
                            bind.actionGroup.isVisible = false
                            bind.navigationToolbar.setBackImageVisibility(View.GONE)
                            bind.navigationToolbar.setTitle(getString(R.string.settings_delete_account_complete_title))
                            bind.withdrawButton.setText(R.string.label_close)
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Uses the same collection pattern as deleteAccount. If a success carries null data, reasons
     * stays unset and the list stays empty.
     */
    private fun getWithdrawReasons(context: Context) {
        val flow = viewmodel.getWithdrawReasons()
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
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
                            result.data?.let {
                                reasons = it
                                val adapter =
                                    WithdrawReasonAdapter(
                                        context,
                                        R.layout.item_delete_account,
                                        reasons
                                    )
                                bind.choices.adapter = adapter
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

    }
}
