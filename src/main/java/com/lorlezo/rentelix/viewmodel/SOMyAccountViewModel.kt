/*
 * Exposes account steps, namely default region lookup, mobile registration, sending a code and
 * checking it, as StateFlows backed by SOMyAccountRepository. Each method wraps the repository
 * flow with stateIn on viewModelScope, starting eagerly with a Loading initial value, so the work
 * begins on call and ends with the ViewModel's scope.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.ShortRegionName
import com.lorlezo.rentelix.data.User
import com.lorlezo.rentelix.repository.SOMyAccountRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SOMyAccountViewModel(private val repository: SOMyAccountRepository) : ViewModel() {

    fun getDefaultRegion() : StateFlow<ResponseResult<ShortRegionName>> {
        return repository.getDefaultRegion().stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )
    }

    /**
     * params goes to the repository as given; no keys are added or checked here.
     */
    fun registerMobile(params: Map<String, String>) : StateFlow<ResponseResult<User>> {
        return repository.registerMobile(params).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )
    }

    /**
     * Area code and number arrive as separate arguments here, so no splitting is done, unlike the
     * login screen's version.
     */
    fun sendMobileCode(token: String, action: String, area_code: String, mobile: String, locale: String, client_identifier: String, re_captcha_token: String): StateFlow<ResponseResult<String>> {
        val map = mutableMapOf<String, String>()

        map["action"] = action
        map["area_code"] = area_code
        map["mobile"] = mobile
        map["client_identifier"] = client_identifier
        // Only an empty string is left out; a token of spaces still becomes a re_captcha_token
        // entry.
        if(re_captcha_token.isNotEmpty()) {
            map["re_captcha_token"] = re_captcha_token
        }
        map["locale"] = locale

        return repository.sendMobileCode(token, map).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )
    }

    /**
     * Forwards the three values unchanged; the SignInResult comes from the repository.
     */
    fun verifyCode(area_code: String, mobileNumber: String, code: String): StateFlow<ResponseResult<SignInResult>> {
        return repository.verifyCode(area_code, mobileNumber, code).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )
    }

}
