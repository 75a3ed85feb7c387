/*
 * Builds the router's lookup tables when the handler is constructed: first three ServiceLoader
 * entries for objects fetched by key, then the path-to-activity routes. Routes added with the
 * shared LoginInterceptor pass through it before their activity opens, while the rest open
 * directly. Only SURVEY_END is matched as a pattern; every other path must match exactly as
 * registered. Nothing here is reachable until RouteNavigator.init hands this handler to Router.
 */
package com.lorlezo.shared.router

import android.content.Context
import androidx.fragment.app.Fragment
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.ui.activity.ExchangeActivity
import com.lorlezo.rentelix.ui.activity.ForgotPasswordActivity
import com.lorlezo.rentelix.ui.activity.LinkAccountActivity
import com.lorlezo.rentelix.ui.activity.LoginActivity
import com.lorlezo.rentelix.ui.activity.MyAccountActivity
import com.lorlezo.rentelix.ui.activity.NotificationSettingActivity
import com.lorlezo.rentelix.ui.activity.OngoingEventDetailActivity
import com.lorlezo.rentelix.ui.activity.PolicyActivity
import com.lorlezo.rentelix.ui.activity.ProxyMainActivity
import com.lorlezo.rentelix.ui.activity.ProxyMobileIdentificationActivity
import com.lorlezo.rentelix.ui.activity.ReauthActivity
import com.lorlezo.rentelix.ui.activity.ResetPasswordActivity
import com.lorlezo.rentelix.ui.activity.SignupActivity
import com.lorlezo.rentelix.ui.activity.SuggestQuickpollActivity
import com.lorlezo.rentelix.ui.activity.SurveyCoverActivity
import com.lorlezo.rentelix.ui.activity.TermsofUseActivity
import com.lorlezo.rentelix.ui.activity.UpdateVersionActivity
import com.lorlezo.rentelix.ui.activity.VoteResultActivity
import com.lorlezo.rentelix.ui.fragment.EntertainmentFragment
import com.lorlezo.rentelix.ui.fragment.PointHistoryFragment
import com.lorlezo.shared.service.AccountService
import com.lorlezo.shared.service.IAccountService
import com.lorlezo.shared.ui.activity.CheckInActivity
import com.lorlezo.shared.ui.activity.DeleteAccountActivity
import com.lorlezo.shared.ui.activity.ExchangeCompleteActivity
import com.lorlezo.shared.ui.activity.ExchangeConfirmActivity
import com.lorlezo.shared.ui.activity.InquiryActivity
import com.lorlezo.shared.ui.activity.LuckyDrawActivity
import com.lorlezo.shared.ui.activity.MyFriendsActivity
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.activity.NotificationActivity
import com.lorlezo.shared.ui.activity.ReactivateActivity
import com.lorlezo.shared.ui.activity.SettingActivity
import com.lorlezo.shared.ui.activity.SupportActivity
import com.lorlezo.shared.ui.activity.SurveyEndActivity
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.service.ServiceLoader

/**
 * The router's root: every path of Routers that a screen serves, mapped to that screen. Pages
 * showing the signed-in user's own data go through LoginInterceptor. It also registers the
 * router services the app fetches by key.
 */
class AppRootUriHandler(context: Context) : DefaultRootUriHandler(context) {

    /**
     * Everything is registered inside the constructor, so all routes and services exist as soon as
     * the handler is built and before it is given to Router.
     */
    init {
        // The final true asks ServiceLoader for a singleton, so
        // RouteNavigator.getService(IAccountService::class.java, "/singleton") returns the same
        // AccountService on every lookup.
        ServiceLoader.put(IAccountService::class.java, "/singleton", AccountService::class.java, true)
        // The fragments use their route paths as keys and are not singletons, so each getService
        // lookup yields a fresh fragment instance.
        ServiceLoader.put(Fragment::class.java, Routers.ENTERTAINMENT, EntertainmentFragment::class.java, false)
        ServiceLoader.put(Fragment::class.java, Routers.POINT_HISTORY, PointHistoryFragment::class.java, false)

        // A single interceptor instance is shared by every guarded route below, so any state it
        // keeps is shared across all of them.
        val login = LoginInterceptor()

        // Start, sign-in and sign-up
        register(Routers.UPDATE_VERSION, UpdateVersionActivity::class.java)
        // INDEX opens the sign-up screen, not the sign-in screen; none of the routes in this group
        // has an interceptor, so they open without a signed-in user.
        register(Routers.INDEX, SignupActivity::class.java)
        register(Routers.SIGN_IN, LoginActivity::class.java)
        // SIGN_UP and GET_MOBILE resolve to the same activity, so the path alone decides which
        // entry point was used.
        register(Routers.SIGN_UP, ProxyMobileIdentificationActivity::class.java)
        register(Routers.GET_MOBILE, ProxyMobileIdentificationActivity::class.java)
        register(Routers.FORGOT_PASSWORD, ForgotPasswordActivity::class.java)
        register(Routers.RESET_PASSWORD, ResetPasswordActivity::class.java)
        register(Routers.REACTIVE, ReactivateActivity::class.java)
        register(Routers.RE_AUTH, ReauthActivity::class.java)
        register(Routers.TERMS_OF_USE, TermsofUseActivity::class.java)
        register(Routers.PRIVACY_POLICY, PolicyActivity::class.java)
        register(Routers.SUPPORT, SupportActivity::class.java)

        // Home and the signed-in user's pages
        register(Routers.MAIN_PROXY, ProxyMainActivity::class.java, login)
        // Both home routes are guarded, so reaching the main screen always goes through
        // LoginInterceptor first.
        register(Routers.MAIN, MainActivity::class.java, login)
        register(Routers.USER_MY_ACCOUNT, MyAccountActivity::class.java, login)
        register(Routers.USER_SETTINGS, SettingActivity::class.java, login)
        register(Routers.USER_SETTING_NOTIFICATION, NotificationSettingActivity::class.java, login)
        register(Routers.USER_SETTINGS_THIRD_PARTY, LinkAccountActivity::class.java, login)
        register(Routers.USER_SETTING_WITHDRAW, DeleteAccountActivity::class.java, login)
        register(Routers.NOTIFICATIONS, NotificationActivity::class.java, login)
        register(Routers.MY_MESSAGE, MyMessageContentActivity::class.java, login)
        register(Routers.MY_INQUIRY, InquiryActivity::class.java, login)
        register(Routers.CHECK_IN, CheckInActivity::class.java, login)
        register(Routers.LUCK_DRAW, LuckyDrawActivity::class.java, login)
        register(Routers.MY_FRIENDS, MyFriendsActivity::class.java, login)
        register(Routers.EVENT_DETAIL, OngoingEventDetailActivity::class.java, login)
        register(Routers.QUICKPOLL_RESULT, VoteResultActivity::class.java, login)
        register(Routers.QUICKPOLL_SUGGEST, SuggestQuickpollActivity::class.java, login)
        register(Routers.SURVEY_COVER, SurveyCoverActivity::class.java, login)
        // registerRegex treats SURVEY_END as a pattern rather than an exact path, so it must be a
        // valid regular expression and it matches every path of that shape.
        registerRegex(Routers.SURVEY_END, SurveyEndActivity::class.java, login)
        register(Routers.EXCHANGE, ExchangeActivity::class.java, login)
        register(Routers.EXCHANGE_CONFIRM, ExchangeConfirmActivity::class.java, login)
        // Each path is registered once here, so two distinct routes share an activity only where
        // that is written out, as with SIGN_UP and GET_MOBILE.
        register(Routers.EXCHANGE_COMPLETE, ExchangeCompleteActivity::class.java, login)
    }
}
