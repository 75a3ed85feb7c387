/*
 * Backs a sign-in screen: three private flags record whether the account, password and code inputs
 * pass their checks, and two combined flows turn pairs of them into button states for password
 * login and code login. The check methods must be called as input changes, since nothing else
 * updates the flags. Each request method builds parameters for LoginRepository and returns its
 * flow as a StateFlow that starts as Loading and is collected in viewModelScope.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.LoginRepository
import com.lorlezo.shared.util.Generic
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.util.validCharacters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    /**
     * All three flags start false, so both button flows first emit false until the matching checks
     * succeed.
     */
    private val accountState = MutableStateFlow(false)
    private val passwordState = MutableStateFlow(false)
    private val codeState = MutableStateFlow(false)

    fun checkAccount(regex: String, text: String): Boolean {
        val checkResult = text.isMobile(regex) || text.isEmail()
        // The stored flag also requires non-empty text, while the returned value skips that test
        // and is only the mobile-or-email result.
        accountState.value = text.isNotEmpty() && checkResult
        return checkResult
    }

    fun checkPassword(text: String) {
        passwordState.value = text.isNotEmpty()
    }

    fun checkCode(text: String): Boolean {
        // Verification codes are exactly six digits
        val checkResult = text.length == 6 && text.validCharacters("0123456789")
        // Here the flag and the return value are the same result; a five-character input such as
        // 12345 gives false for both.
        codeState.value = checkResult
        return checkResult
    }

    /**
     * The getter builds a new combined flow on every read; it emits the AND of the latest flags,
     * so account true with password false gives false.
     */
    val buttonState: Flow<Boolean> get() = accountState.combine(passwordState) { account, password ->
        return@combine account && password
    }

    /**
     * Same pairing for code login: the account flag AND the flag set by checkCode.
     */
    val buttonStateWithCode: Flow<Boolean> get() = accountState.combine(codeState) { account, code ->
        return@combine account && code
    }

    fun loginByEmail(
        email: String,
        password: String,
        client_identifier: String,
        encrypt: Boolean
    ): StateFlow<ResponseResult<SignInResult>> {
        // LinkedHashMap keeps insertion order, and Any values allow the Boolean stay_signed_in
        // beside strings.
        val params = LinkedHashMap<String, Any>()
        // Only one of cipher_password or plaintext_password is sent, chosen by encrypt.
        if (encrypt) {
            params["cipher_password"] = Generic.AES_cbc_encrypt(password)
        } else {
            params["plaintext_password"] = password
        }
        params["email"] = email
        params["stay_signed_in"] = true
        params["client_identifier"] = client_identifier
        // Eagerly starts collecting at once and keeps going until viewModelScope is cancelled,
        // even with no subscriber; each call makes a separate StateFlow.
        return repository.loginByEmail(params)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun loginByMobile(
        mobile: String,
        password: String,
        client_identifier: String,
        encrypt: Boolean
    ): StateFlow<ResponseResult<SignInResult>> {
        val params = LinkedHashMap<String, Any>()
        if (encrypt) {
            params["cipher_password"] = Generic.AES_cbc_encrypt(password)
        } else {
            params["plaintext_password"] = password
        }
        params["mobile"] = mobile
        params["stay_signed_in"] = true
        params["client_identifier"] = client_identifier
        return repository.loginByMobile(params)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun getCodeForEmailLogin(email: String, client_identifier: String, locale: String, re_captcha_token: String = "", rad_str: String = "", ticket: String = ""): StateFlow<ResponseResult<String>> {
        val params = LinkedHashMap<String, String>()
        params["email"] = email
        params["client_identifier"] = client_identifier
        params["locale"] = locale
        // Optional fields are added only when non-empty, so the empty-string defaults leave the
        // key out of the request.
        if (re_captcha_token.isNotEmpty()) params["re_captcha_token"] = re_captcha_token
        if (rad_str.isNotEmpty()) params["rad_str"] = rad_str
        if (ticket.isNotEmpty()) params["ticket"] = ticket
        return repository.getCodeForEmailLogin(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    /**
     * Unlike the email variant, only re_captcha_token is optional here.
     */
    fun getCodeForMobileLogin(mobile: String, client_identifier: String, locale: String, re_captcha_token: String = ""): StateFlow<ResponseResult<String>> {
        val params = LinkedHashMap<String, String>()
        params["mobile"] = mobile
        params["locale"] = locale
        params["client_identifier"] = client_identifier
        if (re_captcha_token.isNotEmpty()) params["re_captcha_token"] = re_captcha_token
        return repository.getCodeForMobileLogin(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun verifyCodeForEmailLogin(email: String, verificationCode: String): StateFlow<ResponseResult<SignInResult>> =
        repository.verifyCodeForEmailLogin(email, verificationCode).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun verifyCodeForMobileLogin(mobile: String, verificationCode: String): StateFlow<ResponseResult<SignInResult>> =
        repository.verifyCodeForMobileLogin(mobile, verificationCode).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

}
