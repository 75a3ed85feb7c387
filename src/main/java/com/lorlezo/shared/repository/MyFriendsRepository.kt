/*
 * Wraps friend-list, invitation-info and inviter-posting requests as flows: each method passes its
 * arguments unchanged to the matching MainService call inside an apiCall block and returns that
 * block's Flow of ResponseResult.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Friend
import com.lorlezo.shared.data.InvitationInfo
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.apiCall
import kotlinx.coroutines.flow.Flow

class MyFriendsRepository(private val service: MainService) {

    fun getMyFriends(page: Int, page_size: Int): Flow<ResponseResult<List<Friend>>> = apiCall {
        service.getMyFriends(page, page_size)
    }

    fun getMyInvitationInfo(): Flow<ResponseResult<InvitationInfo>> = apiCall {
        service.getMyInvitationInfo()
    }

    /**
     * Map values may be null; they are forwarded as given, with no filtering here.
     */
    fun postMyInviter(map: Map<String, String?>): Flow<ResponseResult<InvitationInfo>> = apiCall {
        service.postMyInviter(map)
    }
}
