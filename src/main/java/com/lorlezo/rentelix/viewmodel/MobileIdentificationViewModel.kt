/*
 * Exposes phone verification for the UI: sending a code, verifying it for signup, updating
 * sensitive user info and fetching the default region. Each method assembles a parameter map and
 * passes it to the repository. It then converts the result with stateIn in viewModelScope, started
 * eagerly with Loading as the first value.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.ShortRegionName
import com.lorlezo.rentelix.repository.MobileIdentificationRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MobileIdentificationViewModel(
    private val repository: MobileIdentificationRepository
) : ViewModel() {

    fun sendMobileCode(
        token: String,
        action: String,
        area_code: String,
        mobile: String,
        locale: String,
        client_identifier: String,
        re_captcha_token: String,
        sns_bind_token: String,
    ) : StateFlow<ResponseResult<String>> {
        // token goes to the repository as a separate argument rather than inside the map. locale
        // is added after the optional keys and is always present, even when empty.
        val params = mutableMapOf<String, String>(
            "action" to action,
            "area_code" to area_code,
            "mobile" to mobile,
            "client_identifier" to client_identifier,
        )
        // An empty re_captcha_token or sns_bind_token means that key is left out of the request.
        if(re_captcha_token.isNotEmpty()){
            params["re_captcha_token"] = re_captcha_token
        }

        if(sns_bind_token.isNotEmpty()){
            params["sns_bind_token"] = sns_bind_token
        }

        params["locale"] = locale
        return (repository.sendMobileCode(token, params)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    /**
     * params is passed through unchanged, so the caller decides which fields are sent.
     */
    fun updateUserSensitiveInfo(
        token: String,
        params: Map<String, String>
    ): StateFlow<ResponseResult<Any>> {
        return repository.updateUserSensitiveInfo(
            token,
            params
        ).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun verifyCodeForMobileSignup(
        area_code: String,
        mobile: String,
        verificationCode: String,
        sns_bind_token: String
    ) : StateFlow<ResponseResult<SignInResult>> {
        val params = mutableMapOf<String, String>(
            "area_code" to area_code,
            "mobile" to mobile,
            "verification_code" to verificationCode
        )
        if(sns_bind_token.isNotEmpty()){
            params["sns_bind_token"] = sns_bind_token
        }

        return (repository.verifyCodeForMobileSignup(params)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    /**
     * This is a getter, so each read of defaultRegion creates a new StateFlow and starts another
     * eager collection. Read it once and keep the result.
     */
    val defaultRegion: StateFlow<ResponseResult<ShortRegionName>> get() {
        return (repository.getDefaultRegion()).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
