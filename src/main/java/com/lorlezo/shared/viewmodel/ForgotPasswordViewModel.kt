/*
 * Validates the account and code fields into two boolean flows, which getButtonState merges into
 * one enable flag, and turns password-recovery requests into StateFlows. Each request method
 * builds a form map that leaves out empty optional fields and calls the repository. It then shares
 * the result eagerly in viewModelScope, starting as Loading, and every call starts its own
 * collection.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ForgotPasswordRepository
import com.lorlezo.shared.util.validCharacters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ForgotPasswordViewModel(private val repository: ForgotPasswordRepository) : ViewModel() {
    /**
     * Set by checkAccount and checkCode. Both start false, so the merged button state stays false
     * until both inputs have been checked as valid.
     */
    private val mobileState = MutableStateFlow(false)
    private val codeState = MutableStateFlow(false)

    fun checkAccount(text: String):Boolean {
        val regexPhone = "0123456789"
        val regex = text.validCharacters(regexPhone)
        // The returned value leaves out the non-empty test applied here, so for empty text the
        // result and mobileState can differ.
        mobileState.value = text.length > 0 && regex
        return regex
    }

    fun checkCode(text: String):Boolean {
        val regexCode = "0123456789"
        // Exactly six characters are required, so "12345" or "1234567" gives false whatever
        // validCharacters returns.
        val regex = text.length == 6 && text.validCharacters(regexCode)
        codeState.value = regex
        return regex
    }

    /**
     * combine emits again whenever either flow changes, so the flag follows later checks, and each
     * call returns a new flow.
     */
    fun getButtonState(): Flow<Boolean> = mobileState.combine(codeState) { mobile, code ->
        mobile && code
    }

    fun getCode(mobile: String, client_identifier: String, locale: String, re_captcha_token: String): StateFlow<ResponseResult<String>> {
        val data = mutableMapOf<String, String>().apply {
            this["mobile"] = mobile
            this["client_identifier"] = client_identifier
            this["locale"] = locale
            // An empty token is left out of the request rather than sent as an empty value.
            if (re_captcha_token.isNotEmpty()) {
                this["re_captcha_token"] = re_captcha_token
            }
        }
        return repository.getCode(data).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun sendEmailCode(
        email: String, 
        client_identifier: String, 
        locale: String, 
        re_captcha_token: String = "", 
        rad_str: String = "", 
        ticket: String = ""): StateFlow<ResponseResult<String>> {
        val data = mutableMapOf<String, String>().apply {
            // This action value is fixed. The optional token, rad_str and ticket below default to
            // empty and are sent only when given.
            this["action"] = "FORGOT_PASSWORD"
            this["email"] = email
            this["client_identifier"] = client_identifier
            this["locale"] = locale
            if (re_captcha_token.isNotEmpty()) {
                this["re_captcha_token"] = re_captcha_token
            }
            if (rad_str.isNotEmpty()) {
                this["rad_str"] = rad_str
            }
            if (ticket.isNotEmpty()) {
                this["ticket"] = ticket
            }
        }
        return repository.sendEmailCode(data).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun verifyCode(mobileNumber: String, code: String): StateFlow<ResponseResult<SignInResult>> {
        return repository.verifyCode(mobileNumber, code).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun verifyEmailCode(email: String, code: String): StateFlow<ResponseResult<SignInResult>> {
        return repository.verifyEmailCode(email, code).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
