/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes for sign-in and verification
 * codes, password reset, account settings, notifications, points and exchange, quickpolls, events
 * and surveys. Retrofit builds the implementation at runtime: each suspend method turns its
 * arguments into path segments, query strings, headers or a converter-serialized body, and resumes
 * with the decoded BaseResponse. Paths that start with a slash resolve from the host root and drop
 * any path in the base URL, while paths without one are appended to it. The interface holds no
 * state, so reset and reactivate take their token explicitly as an x-authorization header.
 */
package com.lorlezo.shared.api

import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.CheckInData
import com.lorlezo.shared.data.EventURL
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.data.FAQ
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.data.Friend
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.data.InquiryResp
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.data.InvitationInfo
import com.lorlezo.shared.data.LuckyDraw
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.data.NotificationItem
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.data.PointHistory
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.data.QuickpollResult
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.data.SurveySet
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.data.WithdrawReason

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * As suspend functions, these calls throw Retrofit's HttpException on a non-2xx status instead of
 * returning a BaseResponse, so callers must catch it as well as check the decoded response.
 */
interface MainService {
    /**
     * The path has no leading slash, so it is resolved under the base URL's path. Map keys are
     * whatever the caller supplies, and nothing here checks them at compile time.
     */
    @POST("password-reset/verification-code/mobile")
    suspend fun getCode(@Body param: Map<String, String>): BaseResponse<String>

    @POST("password-reset/mobile-verification-code")
    suspend fun verifyCode(@Body param: Map<String, String>): BaseResponse<SignInResult>

    @POST("/shared/verification-code/email")
    suspend fun sendEmailCode(@Body param: Map<String, String>): BaseResponse<String>

    @POST("/shared/password-reset/verify-email")
    suspend fun verifyEmailCode(@Body param: Map<String, String>): BaseResponse<SignInResult>

    /**
     * The token is sent per call in the x-authorization header, alongside the JSON-like map body.
     */
    @POST("/shared/password-reset/new-password")
    suspend fun reset(
        @Header("x-authorization") token: String, @Body param: Map<String, String>
    ): BaseResponse<String>

    // Login
    @POST("shared/sign-in/email-password")
    suspend fun loginByEmail(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<SignInResult>

    @POST("sign-in/verification-code/mobile")
    suspend fun getCodeForMobileLogin(@Body param: Map<String, String>): BaseResponse<String>

    @POST("sign-in/mobile-verification-code")
    suspend fun verifyCodeForMobileLogin(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    @POST("/shared/sign-in/verification-code/email")
    suspend fun getCodeForEmailLogin(@Body param: Map<String, String>): BaseResponse<String>

    @POST("/shared/sign-in/email-verification-code")
    suspend fun verifyCodeForEmailLogin(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SignInResult>

    /**
     * Values are Any?, so entries may be null; whether a null is written or omitted is up to the
     * configured body converter.
     */
    @POST("sign-in/mobile-password")
    suspend fun loginByMobile(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<SignInResult>

    /**
     * reAuth and sharedReAuth send the same body but resolve differently. With a base URL path of
     * /v/, "user-credential" becomes /v/user-credential, while "/shared/user-re-auth" becomes
     * /shared/user-re-auth with /v/ dropped.
     */
    @POST("user-credential")
    suspend fun reAuth(@Body param: Map<String, String>): BaseResponse<Token>

    @POST("/shared/user-re-auth")
    suspend fun sharedReAuth(@Body param: Map<String, String>): BaseResponse<Token>

    @POST("/shared/user-activation")
    suspend fun reactivate(
        @Header("x-authorization") token: String, @Body param: Map<String, String>
    ): BaseResponse<Token>

    @POST("/shared/validation/user-name")
    suspend fun checkUsername(@Body param: Map<String, String>): BaseResponse<String>

    /**
     * This uses the same path as getAdTarget: PUT writes the value and GET reads it back.
     */
    @PUT("/shared/user/intage-respondent")
    suspend fun updateAdTarget(@Body param: Map<String, String>): BaseResponse<IntageRespondent>

    /**
     * Int page and size are sent via toString, so page=2 with size=20 becomes
     * ?page=2&page_size=20.
     */
    @GET("/shared/home-alerts")
    suspend fun getHomeAlert(
        @Query("page") page: Int, @Query("page_size") size: Int
    ): BaseResponse<List<Alert>>

    @GET("/shared/home-notifications")
    suspend fun getHomeNotification(
        @Query("page") page: Int, @Query("page_size") size: Int
    ): BaseResponse<List<HomeNotification>>

    @DELETE("/shared/home-notifications/{home_notification_id}")
    suspend fun deleteHomeNotification(@Path("home_notification_id") id: String): BaseResponse<String>

    @PUT("/shared/home-notifications/{home_notification_id}")
    suspend fun readHomeNotification(@Path("home_notification_id") id: String): BaseResponse<String>

    /**
     * POST with no body performs the check-in, while getCheckInData issues a GET on the same path
     * to read the state without changing it.
     */
    @POST("/shared/check-in")
    suspend fun check(): BaseResponse<CheckInData>

    /**
     * Every QueryMap entry becomes a query parameter. The values are non-null Any, and Retrofit
     * throws if a query map contains a null value.
     */
    @GET("/shared/my-messages")
    suspend fun getMyMessages(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<Message>>

    @GET("/shared/my-messages/{my_message_id}")
    suspend fun getMyMessageContent(@Path("my_message_id") id: String): BaseResponse<Message>

    /**
     * This takes the same parameters as sharedGetPointHistory. The only difference is the
     * unslashed path, which resolves under the base URL path.
     */
    @GET("user/activity/point-histories")
    suspend fun getPointHistory(
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("start_date") startDate: String,
        @Query("occupied_type") occupiedType: String
    ): BaseResponse<List<PointHistory>>

    @GET("/shared/user/activity/point-histories")
    suspend fun sharedGetPointHistory(
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("start_date") startDate: String,
        @Query("occupied_type") occupiedType: String
    ): BaseResponse<List<PointHistory>>

    /**
     * sort and locale are passed through verbatim, so their accepted values are set by the server.
     */
    @GET("/shared/exchange/items")
    suspend fun getExchangeItems(
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("sort") sort: String,
        @Query("locale") locale: String
    ): BaseResponse<List<ExchangeItem>>

    @GET("/shared/exchange/items/{item_id}")
    suspend fun getSpecificExchangeMethod(
        @Path("item_id") id: String, @Query("locale") locale: String
    ): BaseResponse<ExchangeItem>

    @GET("/shared/exchange/orders")
    suspend fun getExchangeHistories(
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("start_date") startDate: String
    ): BaseResponse<List<Order>>

    /**
     * Account withdrawal is a PUT with a body rather than a DELETE, so the request can carry
     * fields beyond an id.
     */
    @PUT("/shared/withdraw-account")
    suspend fun deleteAccount(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<String>

    @GET("/shared/withdraw-reasons")
    suspend fun getWithdrawReasons(): BaseResponse<List<WithdrawReason>>

    /**
     * Typed Any, so callers receive whatever structure the converter produces and must inspect or
     * cast it themselves.
     */
    @GET("user/account/info")
    suspend fun getUserInfo(): BaseResponse<Any>

    @PUT("user/account/info")
    suspend fun updateUserInfo(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any>

    @PUT("user/account/sensitive-info")
    @Headers("Reauth-Control:true")
    suspend fun updateUserSensitiveInfo(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any>

    /**
     * The leading slash makes /user/... resolve from the host root. getUserInfo's "user/..."
     * resolves under the base URL path, so the two can reach different locations.
     */
    @GET("/user/linked-3rd-accounts")
    suspend fun getLinkedAccount(): BaseResponse<List<String>>

    @GET("/shared/user/linked-3rd-accounts")
    suspend fun sharedGetLinkedAccount(): BaseResponse<List<String>>


    /**
     * The notification-off endpoints come in pairs: an unslashed user/ variant and a /shared/
     * variant. GET lists items, POST adds one and returns it, and DELETE by id removes it.
     */
    @GET("user/notify-off-setting")
    suspend fun getNotificationSetting(): BaseResponse<List<NotificationItem>>

    @GET("/shared/user/notify-off-setting")
    suspend fun sharedGetNotificationSetting(): BaseResponse<List<NotificationItem>>

    @POST("user/notify-off-setting")
    suspend fun turnOffNotification(@Body param: Map<String, String>): BaseResponse<NotificationItem>

    @POST("/shared/user/notify-off-setting")
    suspend fun sharedTurnOffNotification(@Body param: Map<String, String>): BaseResponse<NotificationItem>

    @DELETE("user/notify-off-setting/{id}")
    suspend fun turnOnNotification(@Path("id") id: String): BaseResponse<String>

    @DELETE("/shared/user/notify-off-setting/{id}")
    suspend fun sharedTurnOnNotification(@Path("id") id: String): BaseResponse<String>

    /**
     * The update-mobile code flow requests a code first and then verifies it here, both with a
     * leading /user path.
     */
    @POST("/user/account/mobile/get-code")
    suspend fun getCodeForUpdateMobile(@Body param: Map<String, String>): BaseResponse<String>

    @POST("/user/account/mobile/verify-code")
    suspend fun verifyCodeForUpdateMobile(@Body param: Map<String, String>): BaseResponse<String>

    @GET("/shared/faqs")
    suspend fun getFAQs(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<FAQ>>

    @POST("/shared/inquiries")
    suspend fun postInquiry(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<InquiryResp>

    @POST("/shared/user/update-email/verification-code")
    suspend fun getCodeForUpdateEmail(@Body param: Map<String, String>): BaseResponse<String>

    @POST("/shared/my-inviter")
    suspend fun postMyInviter(@Body param: Map<String, String?>): BaseResponse<InvitationInfo>

    @GET("/shared/my-friends")
    suspend fun getMyFriends(
        @Query("page") page: Int,
        @Query("page_size") size: Int
    ): BaseResponse<List<Friend>>

    /**
     * The unslashed "shared/quickpolls" resolves under the base URL path, unlike createQuickpoll's
     * "/shared/quickpolls", which resolves from the root.
     */
    @GET("shared/quickpolls")
    suspend fun getQuickpollList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<Quickpoll>>

    @GET("/shared/quickpolls/{quickpoll_id}")
    suspend fun getQuickpollDetail(
        @Path("quickpoll_id") id: String, @Query("locale") locale: String
    ): BaseResponse<Quickpoll>

    @GET("/shared/quickpolls/{quickpoll_id}/result")
    suspend fun getQuickpollResult(
        @Path("quickpoll_id") id: String, @Query("locale") locale: String
    ): BaseResponse<QuickpollResult>

    @GET("/shared/today-quickpoll")
    suspend fun getTodaysQuickpoll(@Query("locale") locale: String): BaseResponse<Quickpoll>

    @GET("/shared/quickpoll-categories")
    suspend fun getQuickpollCategories(@Query("locale") locale: String): BaseResponse<List<QuickpollCategory>>

    @POST("/shared/quickpolls")
    suspend fun createQuickpoll(@Body param: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<String>

    @GET("/shared/quickpolls/{quickpoll_id}/choices")
    suspend fun getQuickpollChoices(
        @Path("quickpoll_id") id: String, @Query("locale") locale: String
    ): BaseResponse<List<QuickpollChoice>>

    /**
     * The quickpoll id goes in the path, while the caller-built map carries the chosen answer data
     * in the body.
     */
    @POST("/shared/quickpolls/{quickpoll_id}/respondents")
    suspend fun postQuickpollChoice(
        @Path("quickpoll_id") quickpollId: String, @Body param: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<String>

    /**
     * GET reads the lucky-draw state, and drawTicket POSTs with an empty body to the same path to
     * draw.
     */
    @GET("/shared/lucky-draw")
    suspend fun getLuckyDraw(): BaseResponse<LuckyDraw>

    @POST("/shared/lucky-draw")
    suspend fun drawTicket(): BaseResponse<LuckyDraw>

    @GET("/shared/ongoing-events")
    suspend fun getOngoingEvents(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<OngoingEvent>>

    /**
     * from_app is an Int query value, so 1 is sent as from_app=1.
     */
    @GET("/shared/ongoing-events/{ongoing_event_id}")
    suspend fun getOngoingEventDetail(
        @Path("ongoing_event_id") id: String,
        @Query("from_app") fromApp: Int,
        @Query("locale") locale: String
    ): BaseResponse<OngoingEvent>

    @GET("/shared/winning-announcements")
    suspend fun getWinnerAnnouncements(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<WinnerAnnouncement>>

    @GET("/shared/winning-announcements/{winning_announcement_id}")
    suspend fun getWinnerAnnouncementDetail(
        @Path("winning_announcement_id") id: String,
        @Query("from_app") fromApp: Int,
        @Query("locale") locale: String
    ): BaseResponse<WinnerAnnouncement>

    @POST("/shared/user/policy-agreements")
    suspend fun agreeNewPolicy(@Body param: Map<String, String>): BaseResponse<String>

    @POST("/shared/user-app-push-tokens")
    suspend fun postPushToken(@Body param: Map<String, String>): BaseResponse<String>

    @GET("/shared/surveys/profile/{name}/entry-link")
    suspend fun getProfileSurveyLink(@Path("name") name: String): BaseResponse<SurveyURL>

    @GET("/shared/surveys/user-agreement/{source}/entry-link")
    suspend fun getUserAgreementSurveyLink(@Path("source") name: String): BaseResponse<SurveyURL>

    @GET("/shared/surveys/research/{survey_id}/entry-link")
    suspend fun getResearchSurveyLink(@Path("survey_id") id: String): BaseResponse<SurveyURL>

    @GET("/shared/user/intage-respondent")
    suspend fun getAdTarget(): BaseResponse<IntageRespondent>

    /**
     * POST to the same path that getOngoingEventDetail reads with GET, sent with an empty body. It
     * returns an EventURL instead of the event.
     */
    @POST("/shared/ongoing-events/{ongoing_event_id}")
    suspend fun participateEvent(@Path("ongoing_event_id") id: String): BaseResponse<EventURL>

    @GET("/shared/user/activity/survey-participation-histories")
    suspend fun getSurveyParticipationHistory(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<SurveyParticipationHistory>>

    @GET("/shared/surveys")
    suspend fun getSurveyList(): BaseResponse<SurveySet>

    @GET("retention-surveys")
    suspend fun getRetentionSurveyList(): BaseResponse<List<Survey>>

    @GET("/shared/sync-surveys")
    suspend fun getSyncSurveyList(): BaseResponse<List<Survey>>

    /**
     * PUT and DELETE on the same respondent path, each with no body, so the survey id in the path
     * is the only input.
     */
    @PUT("/shared/surveys/{survey_id}/respondent")
    suspend fun initSurvey(@Path("survey_id") surveyId: String): BaseResponse<String>

    @DELETE("/shared/surveys/{survey_id}/respondent")
    suspend fun deleteSurvey(@Path("survey_id") surveyId: String): BaseResponse<String>

    /**
     * The file is sent as string values inside a map body, not as a multipart part. The response
     * carries the resulting FileName.
     */
    @POST("/shared/upload-file")
    suspend fun uploadFile(@Body param: Map<String, String>): BaseResponse<FileName>

    @POST("/shared/user-device-ad-identifier")
    suspend fun postADID(@Body param: Map<String, String>): BaseResponse<String>

    @GET("/shared/my-invitation-info")
    suspend fun getMyInvitationInfo(): BaseResponse<InvitationInfo>

    @GET("/shared/check-in")
    suspend fun getCheckInData(): BaseResponse<CheckInData>

    @POST("/shared/notification-clicked-tracking")
    suspend fun trackPushEvent(@Body param: Map<String, String>): BaseResponse<String>

    /**
     * This carries the same fixed Reauth-Control header as updateUserSensitiveInfo, and the order
     * details go in the Any-valued map body.
     */
    @POST("/shared/exchange/orders")
    @Headers("Reauth-Control:true")
    suspend fun exchangeOrder(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Order>
}
