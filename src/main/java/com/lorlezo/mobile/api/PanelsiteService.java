/*
 * Declares the panel-site HTTP API for Retrofit, which builds the implementation: each method maps
 * to one path under rentelix_api/mobile/v1_1 and returns an unexecuted Call that the caller must
 * run with execute or enqueue. Sign-in, signup and field-check calls post a string map and read
 * back a token, signup or check result without any session token. Most other calls send the
 * session token in the X-So-API-ACCESS-TOKEN header. Paths have no leading slash, so Retrofit
 * resolves them against the base URL and keeps the base URL's own path.
 */
package com.lorlezo.mobile.api;

import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.QuickPollNotice;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.api.res.RentelixEventListUrl;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeMobileVoucher;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangePaypal;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangePulsa;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeStarbucksEcoupon;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeTicketMax;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeTruemoney;
import com.lorlezo.mobile.api.res.RentelixLocaleAvailable;
import com.lorlezo.mobile.api.res.RentelixNotification;
import com.lorlezo.mobile.api.res.RentelixPointExchange;
import com.lorlezo.mobile.api.res.RentelixPointHistory;
import com.lorlezo.mobile.api.res.RentelixPointProfiling;
import com.lorlezo.mobile.api.res.RentelixPointUserAgreement;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeMobileVoucher;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangePaypal;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangePulsa;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeStarbucksEcoupon;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeTicketMax;
import com.lorlezo.mobile.api.res.RentelixQuickpoll;
import com.lorlezo.mobile.api.res.RentelixQuickpollUrl;
import com.lorlezo.mobile.api.res.RentelixSignup;
import com.lorlezo.mobile.api.res.RentelixSignupCheck;
import com.lorlezo.mobile.api.res.RentelixSopSignatureSurveyList;
import com.lorlezo.mobile.api.res.RentelixSurveyList;
import com.lorlezo.mobile.api.res.RentelixTermOfUse;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.api.res.RentelixUserPushNotificationToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PanelsiteService {

    /*
     * Google Sign-in
     */
    @POST("rentelix_api/mobile/v1_1/auth/access_token/google")
    Call<RentelixAuthAccessToken> postAuthAccessTokenGoogle(@Body Map<String, String> params);

    /**
     * Same map body and reply type as the Google variant; only the provider segment of the path
     * differs.
     */
    @POST("rentelix_api/mobile/v1_1/auth/access_token/facebook")
    Call<RentelixAuthAccessToken> postAuthAccessTokenFacebook(@Body Map<String, String> params);


    @POST("rentelix_api/mobile/v1_1/auth/access_token/huawei")
    Call<RentelixAuthAccessToken> postAuthAccessTokenHuawei(@Body Map<String, String> params);

    /**
     * Provider-less token request: credentials travel only in the map body and no header token is
     * taken, so it can run before any session token is held.
     */
    @POST("rentelix_api/mobile/v1_1/auth/access_token")
    Call<RentelixAuthAccessToken> postAuthAccessToken(@Body Map<String, String> params);

    /**
     * The static Headers annotation adds a JSON Content-Type to this request, while the map body
     * is still encoded by whatever converter the Retrofit instance was built with.
     */
    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup")
    Call<RentelixSignup> postSignup(@Body Map<String, String> params);

    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup/facebook")
    Call<RentelixSignup> postSignupFacebook(@Body Map<String, String> params);

    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup/google")
    Call<RentelixSignup> postSignupGoogle(@Body Map<String, String> params);

    /**
     * Shares its path with postAuthAccessTokenHuawei, sends no explicit JSON Content-Type, and
     * reads the reply as RentelixSignup rather than RentelixAuthAccessToken.
     */
    @POST("rentelix_api/mobile/v1_1/auth/access_token/huawei")
    Call<RentelixSignup> postSignupHuawei(@Body Map<String, String> params);

    /**
     * Password and username checks share the RentelixSignupCheck reply type, so both results are
     * read the same way.
     */
    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup/password")
    Call<RentelixSignupCheck> postSignupPasswordCheck(@Body Map<String, String> params);

    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup/username")
    Call<RentelixSignupCheck> postSignupUsernameCheck(@Body Map<String, String> params);

    /**
     * Posts the confirmation key and reads the reply with the same RentelixSignup type as the
     * initial signup calls.
     */
    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/signup/confirmation_key")
    Call<RentelixSignup> postSignupConfirmationKey(@Body Map<String, String> params);

    /**
     * Sends no body, only the current token as a header. Retrofit skips a header whose value is
     * null, so a null accessToken produces a request without the token rather than a local error.
     */
    @POST("rentelix_api/mobile/v1_1/auth/access_token/regenerate")
    Call<RentelixAuthAccessToken> postAuthAccessTokenRegenerate(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * DELETE on the same path that the plain token request posts to, carrying the token only in
     * the header.
     */
    @DELETE("rentelix_api/mobile/v1_1/auth/access_token")
    Call<RentelixAuthAccessToken> deleteAuthAccessToken(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);


    /**
     * Neither debug logging call takes an access token, so both can be sent before sign-in; each
     * reads only the generic Base reply.
     */
    @POST("rentelix_api/mobile/v1_1/debug/logging/info")
    Call<Base> postDebugLoggingInfo(@Body Map<String, String> params);

    @POST("rentelix_api/mobile/v1_1/debug/logging/error")
    Call<Base> postDebugLoggingError(@Body Map<String,String> params);

    @GET("rentelix_api/mobile/v1_1/event/list")
    Call<RentelixEventListUrl> getEventListUrl(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * Each exchange type has a POST here and a GET on the same path further down, and the two use
     * separate reply types.
     */
    @POST("rentelix_api/mobile/v1_1/point/exchange/mobile_voucher")
    Call<RentelixPostPointExchangeMobileVoucher> postPointExchangeMobileVoucher(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    @POST("rentelix_api/mobile/v1_1/point/exchange/paypal")
    Call<RentelixPostPointExchangePaypal> postPointExchangePaypal(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    @POST("rentelix_api/mobile/v1_1/point/exchange/pulsa")
    Call<RentelixPostPointExchangePulsa> postPointExchangePulsa(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    @POST("rentelix_api/mobile/v1_1/point/exchange/ticket_max")
    Call<RentelixPostPointExchangeTicketMax> postPointExchangeTicketMax(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    /**
     * Unlike the other exchange posts, this one takes a Map<String, Object> body, so values other
     * than strings can be sent.
     */
    @POST("rentelix_api/mobile/v1_1/point/exchange/truemoney")
    Call<RentelixPostPointExchangeStarbucksEcoupon> postPointExchangeTrueMoney(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, Object> params);

    @POST("rentelix_api/mobile/v1_1/point/exchange/starbucks_ecoupon")
    Call<RentelixPostPointExchangeStarbucksEcoupon> postPointExchangeStarbucksEcoupon(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    /**
     * Bare exchange path without a type segment; the typed GETs below append mobile_voucher,
     * paypal and the other names to it.
     */
    @GET("rentelix_api/mobile/v1_1/point/exchange")
    Call<RentelixPointExchange> getPointExchange(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/mobile_voucher")
    Call<RentelixGetPointExchangeMobileVoucher> getPointExchangeMobileVoucher(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/paypal")
    Call<RentelixGetPointExchangePaypal> getPointExchangePaypal(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/pulsa")
    Call<RentelixGetPointExchangePulsa> getPointExchangePulsa(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/ticket_max")
    Call<RentelixGetPointExchangeTicketMax> getPointExchangeTicketMax(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/truemoney")
    Call<RentelixGetPointExchangeTruemoney> getPointExchangeTrueMoney(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/exchange/starbucks_ecoupon")
    Call<RentelixGetPointExchangeStarbucksEcoupon> getPointExchangeStarbucksEcoupon(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * Takes no access token, so the locale list can be fetched before sign-in.
     */
    @GET("rentelix_api/mobile/v1_1/locale/available")
    Call<RentelixLocaleAvailable> getLocaleAvailable();

    /**
     * from is appended as the query parameter from; Retrofit leaves out a query parameter whose
     * value is null, so passing null requests the bare notification path.
     */
    @GET("rentelix_api/mobile/v1_1/notification")
    Call<RentelixNotification> getNotification(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken,
            @Query("from") String from);

    @GET("rentelix_api/mobile/v1_1/point/history")
    Call<RentelixPointHistory> getPointHistory(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/sop_signature/survey_list")
    Call<RentelixSopSignatureSurveyList> getSopSignatureSurveyList(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/survey_list")
    Call<RentelixSurveyList> getSurveyList(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * Lives under the notification path but reads a QuickPollNotice, not the RentelixNotification
     * type of the plain notification call.
     */
    @GET("rentelix_api/mobile/v1_1/notification/quickpoll")
    Call<QuickPollNotice> getQuickPollNotice(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/quickpoll")
    Call<RentelixQuickpoll> getQuickpoll(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * type and id fill the two path segments and are URL-encoded by Retrofit because encoded is
     * not set. A null value for either makes Retrofit throw IllegalArgumentException when the
     * request is built.
     */
    @GET("rentelix_api/mobile/v1_1/quickpoll/{type}/{id}/answer")
    Call<RentelixQuickpollUrl> getQuickpollUrl(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken,
            @Path("type") String quickpollType,
            @Path("id") String quickpollId);

    /**
     * The GET here and the POST below share the terms_of_use path and both read RentelixTermOfUse;
     * the POST adds a string map body.
     */
    @GET("rentelix_api/mobile/v1_1/terms_of_use")
    Call<RentelixTermOfUse> getTermOfUse(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @POST("rentelix_api/mobile/v1_1/terms_of_use")
    Call<RentelixTermOfUse> postTermOfUse(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    @GET("rentelix_api/mobile/v1_1/user")
    Call<RentelixUser> getUser(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * The raw Map body accepts values of any type, so nested or non-string fields can be sent. The
     * static header forces a JSON Content-Type on the PUT.
     */
    @Headers("Content-Type:application/json")
    @PUT("rentelix_api/mobile/v1_1/user")
    Call<RentelixUser> putUser(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map params);

    /**
     * Also takes a raw Map with a forced JSON Content-Type, so the token payload may mix value
     * types.
     */
    @Headers("Content-Type:application/json")
    @POST("rentelix_api/mobile/v1_1/user/push_notification/token")
    Call<RentelixUserPushNotificationToken> postUserPushNotificationToken(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map params);

    /**
     * Both point reads take only the header token and no parameters.
     */
    @GET("rentelix_api/mobile/v1_1/point/profiling")
    Call<RentelixPointProfiling> getPointProfiling(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    @GET("rentelix_api/mobile/v1_1/point/agreement")
    Call<RentelixPointUserAgreement> getPointForAgreementSurveys(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken);

    /**
     * Sent as a POST with the token header and a map body, and the reply is read only as the
     * generic Base.
     */
    @POST("rentelix_api/mobile/v1_1/verification/mobile_code")
    Call<Base> getVerificationCode(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);

    /**
     * Posts to verify_code with the token header and a map body; like the mobile_code call, only a
     * generic Base comes back, so callers learn little beyond success or failure.
     */
    @POST("rentelix_api/mobile/v1_1/verification/verify_code")
    Call<Base> updateMobile(
            @Header("X-So-API-ACCESS-TOKEN") String accessToken, @Body Map<String, String> params);
}
