/*
 * Gathers the app's route strings as compile-time constants in one companion object, so callers
 * hand them to the router instead of spelling out paths. Several entries share a base path and
 * differ only by a fragment or a query part. One entry holds a regex character class rather than a
 * literal path.
 */
package com.lorlezo.shared.router

class Routers {
    companion object {
        const val ROOT = "/"
        const val MAINTAINANCE = "/maintainance"
        const val UPDATE_VERSION = "/update"
        /**
         * AccountService.startLogin routes here, so a login is begun by opening this route.
         */
        const val INDEX = "/index"
        const val INIT_SETTING = "/init-setting"
        const val MAIN = "/home"
        const val MAIN_PROXY = "/home/proxy"
        const val SIGN_IN = "/sign-in"
        /**
         * Both sign-in variants keep the SIGN_IN path and add only a fragment, validation or
         * password.
         */
        const val SIGN_IN_VALIDATION = "/sign-in#validation"
        const val SIGN_IN_PASSWORD = "/sign-in#password"
        const val GET_MOBILE = "/get-mobile"
        const val RESET_PASSWORD = "/reset-password"
        const val FORGOT_PASSWORD = "/forgot-password"
        const val ENTERTAINMENT = "/entertainment"
        const val CHECK_IN = "/entertainment/check-in"
        const val LUCK_DRAW = "/entertainment/draw-ticket"
        const val MY_FRIENDS = "/entertainment/my-friends"
        const val QUICKPOLL_VOTE = "/quickpoll"
        /**
         * Live and past keep the QUICKPOLL_VOTE path and add only a type query value.
         */
        const val QUICKPOLL_LIVE = "/quickpoll?type=live"
        const val QUICKPOLL_PAST = "/quickpoll?type=past"
        const val QUICKPOLL_RESULT = "/quickpoll/result"
        const val QUICKPOLL_SUGGEST = "/quickpoll/suggest"
        const val EVENT_DETAIL = "/ongoingevent"
        const val SURVEY_LIST = "/survey"
        const val SURVEY_COVER = "/survey/cover"
        const val SURVEY_RETENTION = "/survey/retention"
        /**
         * Read as a regular expression, the [0-9]+ segment accepts one or more digits, so
         * /survey/42/endlink fits while /survey//endlink does not.
         */
        const val SURVEY_END = "/survey/[0-9]+/endlink"
        const val EXCHANGE = "/exchange"
        const val EXCHANGE_CONFIRM = "/exchange/confirm"
        const val EXCHANGE_COMPLETE = "/exchange/complete"
        const val MY_ACTIVITIES = "/user/my-activities"
        const val EXCHANGE_HISTORY = "/my-activity/point-exchange-history"
        const val POINT_HISTORY = "/my-activity/point-history"
        const val PARTICIPATION_HISTORY = "/my-activity/survey-participation-history"
        const val NOTIFICATIONS = "/notifications"
        const val MY_MESSAGE = "my-message"
        const val SUPPORT = "/support"
        const val TERMS_OF_USE = "/terms-of-use"
        const val HOW_TO_USE = "/how-to-use"
        const val MY_INQUIRY = "/my-inquiry"
        const val SIGN_UP = "/signup"
        const val USER_MY_ACCOUNT = "/user/my-account"
        const val USER_SETTING_NOTIFICATION = "/user/settings/notification"
        const val USER_SETTINGS = "/user/settings"
        const val USER_SETTINGS_PASSWORD = "/user/settings/password"
        const val USER_SETTINGS_THIRD_PARTY = "/user/settings/third-party"
        const val RE_AUTH = "/re-auth"
        const val USER_SETTING_WITHDRAW = "/user/settings/withdraw"
        const val PRIVACY_POLICY = "/privacy-policy"
        const val REACTIVE = "/reactive"
    }
}
