/*
 * Lets a dormant account be reactivated by confirming a birth date. The access token from the
 * launching intent and the date chosen in a wheel picker are passed to the view model. The result
 * flow it returns drives a loading indicator and handles errors by server code. On a success code,
 * a completion dialog that cannot be cancelled runs a step that depends on the code: storing the
 * returned token, routing onward, or both.
 */
package com.lorlezo.shared.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityReactivateBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.ReactivateViewModel
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class ReactivateActivity : Hilt_ReactivateActivity<ActivityReactivateBinding>(), View.OnClickListener {

    private val viewmodel: ReactivateViewModel by viewModels()
    private var token = ""  //다시 활성화 가입 완료하기 위해 필요한 값

    override fun getBinding() = ActivityReactivateBinding.inflate(layoutInflater)

    override fun getPageName() = "sign_in_for_dormant_account"

    override fun initView() {
        // Becomes empty when the launching intent has no "accessToken" extra, and is then sent as
        // the empty string.
        token = intent.getStringExtra("accessToken").orEmpty() //다시 활성화 가입 완료하기 위해 필요한 값

        // Hints only show while a field is empty and are never part of the text read when the
        // birthday is built.
        bind.tvBirthYear.hint = "YYYY"
        bind.tvBirthMonth.hint = "MM"
        bind.tvBirthDay.hint = "DD"

        bind.tvDot1.text = "."
        bind.tvDot2.text = "."
    }

    override fun initEvent() {
        bind.btnReactivate.setOnClickListener(this)
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.date.setOnClickListener(this)  //생년월일
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reactivate -> {
                trackEvent("dormant_activation_button")
                // Joins the three fields into the form YYYY-MM-DD, with month and day zero-padded
                // by formatNum; a field the picker never filled contributes an empty part.
                reactivate(token, "${bind.tvBirthYear.text}-${bind.tvBirthMonth.text}-${bind.tvBirthDay.text}")
            }

            R.id.date -> {   //생년월일
                val dialogCalendar = Calendar.getInstance()
                // Opens the picker on January 1 thirty years before the current year; month index
                // 0 is January because Calendar months are zero-based.
                dialogCalendar.set(
                    dialogCalendar.get(Calendar.YEAR) - 30, 0, 1
                )
                val pvTime = TimePickerBuilder(this) { date, _ ->
                    val selectedCalendar = Calendar.getInstance()
                    selectedCalendar.time = date
                    //선택된 생년월일
                    bind.tvBirthYear.text =
                        selectedCalendar.get(Calendar.YEAR).toString()
                    // MONTH is zero-based, so 1 is added before padding: index 2 becomes "03".
                    bind.tvBirthMonth.text =
                        formatNum(selectedCalendar.get(Calendar.MONTH) + 1)
                    bind.tvBirthDay.text =
                        formatNum(selectedCalendar.get(Calendar.DAY_OF_MONTH))

                    // This class enables the button only here, after a date has been confirmed in
                    // the picker.
                    bind.btnReactivate.isEnabled = true
                }

                pvTime.setCancelText(getString(R.string.label_cancel))
                    .setSubmitText(getString(R.string.label_confirm)).setLabel(
                        getString(R.string.label_year),
                        getString(R.string.label_month),
                        getString(R.string.label_day),
                        null, null, null
                    ).setDate(dialogCalendar).build().show()
            }
        }
    }

    /**
     * Pads to at least two digits with a leading zero: 7 becomes "07", and 12 stays "12".
     */
    private fun formatNum(number: Int): String {
        val mFormat = DecimalFormat("00")
        return mFormat.format(number)
    }

    private fun reactivate(accessToken: String, birthday: String) {
        // Each tap gets a new flow and launches a separate collector for it.
        val responseResultFlow = viewmodel.reactivate(accessToken, birthday)
        lifecycleScope.launch {
            // CREATED is only left on destruction, so collection runs once. It stops when the
            // activity is destroyed, not when it goes to the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                responseResultFlow.collect { responseResult ->
                    when (responseResult) {
                        is ResponseResult.Loading -> {   // Show Loading Dialog
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Codes not listed here only hide the loading indicator and show the
                            // user nothing.
                            when (responseResult.exception.code) {
                                401000, 401011 -> {
                                    // These codes close this screen without a message.
                                    finish()
                                }

                                403022 -> {
                                    forceUpdate()
                                }

                                403015 -> {  //재가입이 안됩니다
                                    showDialog(
                                        R.string.error_field_dormant_activation_failed,
                                        R.string.label_close
                                    ) {
                                        //NOTHING
                                    }
                                }
                            }
                        }
                        is ResponseResult.Success -> {  //결과값
                            hideLoading()
                            // data may be null, so the token read from it below may be null too.
                            val data = responseResult.data

                            when (responseResult.meta.code) {
                                //로그인성공, 계속 진행해주세요
                                201000 -> {
                                    activeAction {
                                        // The token is stored before the login-success
                                        // notification runs.
                                        Preference.put("x-authorization", data?.authorization_token)
                                        ServiceManager.accountService.notifyLoginSuccess(false)
                                    }
                                }

                                //활성화 성공, 최신 번호 정보를 받아오지 못했습니다. 새 번호로 변경해주세요
                                201002 -> {
                                    activeAction {
                                        val bundle = Bundle().apply {
                                            // Unlike the other success cases, this one does not
                                            // save the token to preferences. It only hands the
                                            // token to the /get-mobile screen through the router's
                                            // intent-extra bundle.
                                            putString("accessToken", data?.authorization_token)
                                        }
                                        RouteNavigator.startUri(
                                            UriRequest(this@ReactivateActivity, "/get-mobile").putField(
                                                "com.sankuai.waimai.router.activity.intent_extra", bundle
                                            )
                                        )
                                    }
                                }

                                //최신 정보 동의필요
                                201003 -> {
                                    activeAction {
                                        Preference.put("x-authorization", data?.authorization_token)
                                        RouteNavigator.startUri(
                                            this@ReactivateActivity,
                                            "/init-setting"
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a completion dialog that cannot be dismissed by cancelling and runs action from its
     * button callback. No success path goes ahead until the user acknowledges the dialog.
     */
    private fun activeAction(action: () -> Unit) {
        //활성화 완료 팝업 확인 클릭 -> 성공 case별 작업 수행
        showDialog(R.string.dormant_activation_complete, R.string.label_ok, cancelable = false) {
            action()
        }
    }
}
