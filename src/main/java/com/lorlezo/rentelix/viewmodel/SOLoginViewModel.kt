/*
 * Turns mobile sign-in steps into StateFlows of ResponseResult: each method builds its request
 * values, calls SOLoginRepository, and converts the returned flow with stateIn on viewModelScope.
 * Because sharing starts eagerly, collection of the repository flow begins as soon as the method
 * is called, whether or not anyone observes, and the first value seen is ResponseResult.Loading.
 * Each call creates a separate StateFlow, and the work is cancelled when the ViewModel is cleared.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.repository.SOLoginRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SOLoginViewModel(private val repository: SOLoginRepository) : ViewModel() {

    fun loginByMobile(area_code: String, mobile: String, password: String, client_identifier: String): StateFlow<ResponseResult<SignInResult>> {
        val map =  mutableMapOf<String, Any>()
        map["area_code"] = area_code
        map["mobile"] = mobile
        map["plaintext_password"] = password
        // stay_signed_in is always sent as true; callers have no parameter to change it.
        map["stay_signed_in"] = true
        map["client_identifier"] = client_identifier

        return repository.loginByMobile(map).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )

    }

    fun sendMobileCode(token: String, action: String, mobile: String, locale: String, client_identifier: String, re_captcha_token: String): StateFlow<ResponseResult<String>> {
        val map = mutableMapOf<String, String>()
        // mobile comes as "<area code>-<number>"
        val tmpA = mobile.split("-", limit = 2)
        map["action"] = action
        // limit = 2 splits at the first hyphen only, so "44-12-34" gives area_code "44" and mobile
        // "12-34"; with no hyphen tmpA has one element and tmpA[1] throws
        // IndexOutOfBoundsException.
        map["area_code"] = tmpA[0]
        map["mobile"] = tmpA[1]
        map["client_identifier"] = client_identifier
        // An empty token leaves the re_captcha_token key out of the request instead of sending an
        // empty value.
        if(re_captcha_token.isNotEmpty()) {
            map["re_captcha_token"] = re_captcha_token
        }
        map["locale"] = locale

        return repository.sendMobileCode(token, map).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )
    }

    /**
     * The three values go straight to the repository without a parameter map, unlike the other two
     * methods.
     */
    fun verifyCodeForMobileLogin(area_code: String, mobile: String, verificationCode: String): StateFlow<ResponseResult<SignInResult>> {
        return repository.verifyCodeForMobileLogin(area_code, mobile, verificationCode).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )

    }
}
