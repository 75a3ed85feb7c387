/*
 * Passes each response state of the request for an email-change code to the activity's shared
 * code-response handler, along with the email and client identifier this collector was built with.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.FlowCollector

internal class GetCodeForUpdateEmailCollector(
    private val activity: MyAccountActivity,
    private val email: String,
    private val client_identifier: String,
) : FlowCollector<ResponseResult<String>> {

    override suspend fun emit(value: ResponseResult<String>) {
        // The trailing lambda lets the handler re-issue the code request with the three values it
        // supplies, reusing the same email and client identifier.
        activity.handleGetCodeResponse(
            result = value,
            input = email,
            client_identifier = client_identifier,
        ) { re_captcha_token, rad_str, ticket ->
            activity.getCodeForUpdateEmail(
                email = email,
                client_identifier = client_identifier,
                re_captcha_token = re_captcha_token,
                rad_str = rad_str,
                ticket = ticket,
            )
        }
    }
}
