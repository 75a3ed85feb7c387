/*
 * Sends or checks phone and email verification codes through MainService, wrapping each call in
 * apiCall so callers get a Flow of ResponseResult. The send methods forward the caller's map
 * unchanged. The verify methods build their own maps.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.apiCall
import kotlinx.coroutines.flow.Flow

class ForgotPasswordRepository(
    private val service: MainService,
) {

    /**
     * 获取手机验证码结果返回
     */
    fun getCode(params: Map<String, String>): Flow<ResponseResult<String>> = apiCall {
        // The caller builds the whole map, so its keys are not checked here.
        service.getCode(params)
    }

    /**
     * 获取邮箱验证码接口
     */
    fun sendEmailCode(params: Map<String, String>): Flow<ResponseResult<String>> = apiCall {
        service.sendEmailCode(params)
    }

    /**
     * 校验短信验证码接口
     */
    fun verifyCode(mobileNumber: String, code: String): Flow<ResponseResult<SignInResult>> = apiCall {
        // These key names are sent to the service as they are. The email check below differs only
        // in using the email key.
        val params = mapOf("mobile" to mobileNumber, "verification_code" to code)
        service.verifyCode(params)
    }

    /**
     * 校验邮箱验证码接口
     */
    fun verifyEmailCode(email: String, code: String): Flow<ResponseResult<SignInResult>> = apiCall {
        val params = mapOf("email" to email, "verification_code" to code)
        service.verifyEmailCode(params)
    }
}
