/*
 * Fetches one message's content: the id goes unchanged to MainService.getMyMessageContent inside
 * apiCall, whose Flow of ResponseResult is returned.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.apiCall
import kotlinx.coroutines.flow.Flow

class MyMessageContentRepository(private val service: MainService) {

    fun getMyMessageContent(id: String): Flow<ResponseResult<Message>> = apiCall {
        service.getMyMessageContent(id)
    }
}
