package com.lorlezo.rentelix.api

import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.data.Token
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.ShortRegionName
import com.lorlezo.rentelix.data.User
import com.lorlezo.rentelix.data.UserCommentEnable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The rentelix-only calls, served by the same ServiceGenerator as MainService, so the same
 * /client/v{N}{service} rewrite and signing apply. None of these paths start with "/shared", so
 * all of them carry the service segment. Where MainService already has the same job (mobile
 * password sign-in, mobile code sign-in, password-reset code check, account info) the same path
 * is used; the rentelix bodies add area_code.
 */
interface RentelixService {
    @GET("region/default")
    suspend fun getDefaultRegion(): BaseResponse<ShortRegionName>

    /**
     * action is SIGN_UP, FORGOT_PASSWORD, REGISTER_MOBILE or UPDATE_MOBILE; the token is empty
     * when nobody is signed in yet.
     */
    @POST("verification-code/mobile")
    suspend fun sendMobileCode(
        @Header("x-authorization") token: String, @Body param: Map<String, String>
    ): BaseResponse<String>

    @POST("sign-up/mobile-verification-code")
    suspend fun verifyCodeForMobileSignup(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    @PUT("user/account/sensitive-info")
    suspend fun updateUserSensitiveInfo(
        @Header("x-authorization") token: String, @Body param: Map<String, String>
    ): BaseResponse<Any>

    @POST("sign-up")
    suspend fun signUp(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Token>

    @POST("sign-in/google")
    suspend fun googleLogin(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<SignInResult>

    @POST("sign-in/facebook")
    suspend fun facebookLogin(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    @POST("sign-in/mobile-password")
    suspend fun loginByMobile(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    @POST("sign-in/mobile-verification-code")
    suspend fun verifyCodeForMobileLogin(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    /**
     * Checks a FORGOT_PASSWORD code; the SignInResult carries the one-time authorization_token.
     */
    @POST("password-reset/mobile-verification-code")
    suspend fun verifyCode(@Body param: Map<String, String>): BaseResponse<SignInResult>

    @POST("user/account/mobile")
    suspend fun registerMobile(@Body param: Map<String, String>): BaseResponse<User>

    @POST("user/linked-3rd-accounts/google")
    suspend fun bindGoogle(@Body param: Map<String, String>): BaseResponse<String>

    @POST("user/linked-3rd-accounts/facebook")
    suspend fun bindFacebook(@Body param: Map<String, String>): BaseResponse<String>

    @POST("exchange/orders")
    @Headers("Reauth-Control:true")
    suspend fun exchangeOrder(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Order>

    /**
     * Query: page, page_size, end_time, locale, sort_field?, parent_id? (replies of one comment).
     */
    @GET("quickpolls/{quickpoll_id}/comments")
    suspend fun getQuickpollComment(
        @Path("quickpoll_id") qid: String, @QueryMap params: Map<String, String>
    ): BaseResponse<List<Comment>>

    @POST("quickpolls/{quickpoll_id}/comments")
    suspend fun postComment(
        @Path("quickpoll_id") qid: String, @Body param: Map<String, String>
    ): BaseResponse<Comment>

    /**
     * The body is {status: "DELETED"}.
     */
    @PUT("quickpolls/{quickpoll_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("quickpoll_id") qid: String,
        @Path("comment_id") commentId: String,
        @Body param: Map<String, String>
    ): BaseResponse<Comment>

    @POST("quickpolls/{quickpoll_id}/comments/{comment_id}/like")
    suspend fun likeComment(
        @Path("quickpoll_id") qid: String, @Path("comment_id") commentId: String
    ): BaseResponse<String>

    @DELETE("quickpolls/{quickpoll_id}/comments/{comment_id}/like")
    suspend fun cancelLike(
        @Path("quickpoll_id") qid: String, @Path("comment_id") commentId: String
    ): BaseResponse<String>

    @POST("quickpolls/{quickpoll_id}/comments/{comment_id}/report")
    suspend fun reportComment(
        @Path("quickpoll_id") qid: String,
        @Path("comment_id") commentId: String,
        @Body param: Map<String, String>
    ): BaseResponse<String>

    @GET("user/comment-enable")
    suspend fun getUserCommentEnable(): BaseResponse<UserCommentEnable>

    /**
     * Reads the account with the token given, not the stored one.
     */
    @GET("user/account/info")
    suspend fun getUserInfo(@Header("x-authorization") token: String): BaseResponse<User>
}
