/*
 * Forwards profile, file upload and email or mobile change requests to MyAccountRepository,
 * returning each as a StateFlow that starts as Loading and is collected eagerly in viewModelScope.
 * Maps are built here only where the repository takes one. isNeedReauth is a local check against a
 * timestamp read from Preference; this class reads that timestamp but never writes it.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.MyAccountRepository
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MyAccountViewModel(private val repository: MyAccountRepository) : ViewModel() {

    fun getUserInfo(): StateFlow<ResponseResult<Any>> =
        repository.getUserInfo().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    /**
     * params may hold null values, which are passed through to the repository unchanged.
     */
    fun updateUserInfo(params: Map<String, Any?>): StateFlow<ResponseResult<Any>> =
        repository.updateUserInfo(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun updateUserSensitiveInfo(params: Map<String, Any?>): StateFlow<ResponseResult<Any>> =
        repository.updateUserSensitiveInfo(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun uploadFile(source: String, file: String): StateFlow<ResponseResult<FileName>> =
        repository.uploadFile(mapOf("source" to source, "file" to file)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun getCodeForUpdateEmail(email: String, client_identifier: String, re_captcha_token: String = "", rad_str: String = "", ticket: String= ""): StateFlow<ResponseResult<String>> {
        val params = LinkedHashMap<String, String>()
        params["email"] = email
        params["client_identifier"] = client_identifier
        // As in the login code request, empty optional fields are left out; unlike it, no locale
        // is sent.
        if (re_captcha_token.isNotEmpty()) params["re_captcha_token"] = re_captcha_token
        if (rad_str.isNotEmpty()) params["rad_str"] = rad_str
        if (ticket.isNotEmpty()) params["ticket"] = ticket
        return repository.getCodeForUpdateEmail(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    /**
     * Takes the mobile number alone; no client identifier or captcha fields are sent.
     */
    fun getCodeForUpdateMobile(mobile: String): StateFlow<ResponseResult<String>> =
        repository.getCodeForUpdateMobile(mobile).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun verifyCodeForUpdateMobile(mobile: String, code: String): StateFlow<ResponseResult<String>> =
        repository.verifyCodeForUpdateMobile(mobile, code).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    // Re-authentication expires three minutes after the last one
    fun isNeedReauth(): Boolean {
        // Strictly greater than 180000 ms: exactly 180000 ms after the stored timestamp gives
        // false, 180001 ms gives true.
        return (System.currentTimeMillis() - Preference.getLong("last_reauth_timestamp")) > 1000 * 60 * 3
    }
}
