/*
 * Gathers shared key strings, request and result codes, time spans and HTTP header names as
 * constants in one companion object, read as Constants.NAME. Public members are visible to any
 * module, while the internal ones stay inside this module. Several names share a string value, so
 * a map or bundle keyed by these strings treats them as the same key.
 */
package com.lorlezo.shared

class Constants {
    companion object {
        const val DELIVERY_ADDRESS = "delivery_address"
        const val DELIVERY_TYPE = "delivery_type"
        const val ENUM_SIGN_UP = "sign_up"
        const val ENUM_CHANGE_INFO = "change_info"
        const val REFERRAL_CODE = "referral_code"
        const val ID = "content_identifier"
        const val CATEGORY = "category"
        const val FIELD = "field"
        /**
         * Request codes are spaced by 1000, so each of the four update flows gets a distinct
         * integer.
         */
        const val REQUEST_UPDATE_MOBILE_CODE = 1000
        const val REQUEST_UPDATE_EMAIL_CODE = 2000
        const val REQUEST_UPDATE_EXCHANGE_ACCOUNT_CODE = 3000
        const val REQUEST_UPDATE_PASSWORD_CODE = 4000
        /**
         * This value is in milliseconds: 60000 equals 60 × ONE_SECOND, unlike the second-based
         * spans that follow.
         */
        const val SEND_MOBILE_VERIFICATION_COUNTDOWN = 60000L
        /**
         * The spans from here to SECOND count seconds, with SECOND as 1; MONTH is 30 × DAY, that
         * is 30 × 86400 = 2592000, not a calendar month.
         */
        const val MONTH = 2592000L
        const val DAY = 86400L
        const val HOUR = 3600L
        const val MINUTE = 60L
        const val SECOND = 1L
        /**
         * ONE_SECOND is in milliseconds, so mixing it with SECOND scales a value by 1000; for
         * example, DAY × ONE_SECOND gives 86400000, one day in milliseconds.
         */
        const val ONE_SECOND = 1000L

        const val AF_MEDIA_SOURCE = "media_source"
        const val AF_CAMPAIGN = "campaign"

        const val QUANTITY = "quantity"
        const val USERNAME = "userName"
        const val MOBILE = "mobile"
        const val USER_LOCALE = "user_locale"
        const val PUSH_TOKEN = "push_token"
        const val DEVICE_UNIQUE_ID = "device_unique_id"
        const val APP_CLIENT_ID = "app_client_id"
        const val APP_REVIEW_DATE = "app_review_date"
        const val APP_REVIEW_COUNT = "app_review_count"
        const val ESTIMATE_DELIVERY_DATE = "estimate_delivery_date"
        const val KEY_URL = "key_url"

        /**
         * The internal keys below can be used only by code inside this module.
         */
        internal const val ACCESS_TOKEN = "accessToken"
        internal const val ADID_UPDATED_AT = "adIdUpdatedAt"

        internal const val PRIMARY_FRAGMENT = "primary_fragment"
        internal const val SECONDARY_FRAGMENT = "secondary_fragment"

        // Define your request code and result code constants
        internal const val REQUEST_UPDATE_MOBILE = "request_update_mobile"
        internal const val CODE_FOR_RESULT: Int = 100
        /**
         * RESULT_CODE and RESULT_MOBILE_DUPLICATE_CODE differ by one, so a caller must compare
         * exactly, not by range, to tell the two results apart.
         */
        internal const val RESULT_CODE: Int = 200
        internal const val RESULT_MOBILE_DUPLICATE_CODE: Int = 201

        internal const val RESULT_DATA = "data"

        // Sign up/Login social binding
        internal const val SNS_BIND_TOKEN = "sns_bind_token"
        internal const val MOBILE_BIND_TOKEN = "mobile_bind_token"
        internal const val GENDER = "gender"
        /**
         * Gender values are uppercase, and Kotlin string equality is case-sensitive, so a
         * lowercase value will not match unless a caller normalizes it.
         */
        internal const val GENDER_MALE = "MALE"
        internal const val GENDER_FEMALE = "FEMALE"

        internal const val EMAIL = "email"
        internal const val EMAIL_BIND_TOKEN = "email_bind_token"
        internal const val PASSWORD_ENCRYPT = "password_encrypt"

        //point
        internal const val BALANCE = "balance"

        const val SINGLETON = "/singleton"
        const val APPSECRET = ""
        const val API_PREFIX_SHARED = "/shared"
        const val API_REQ_NUM = "req_num"
        const val API_RET_INFO = "ret_info"
        /**
         * This holds the same string as MOBILE, so the two names are interchangeable as keys.
         */
        const val API_PARA_MOBILE = "mobile"

        const val THIRDPARTY = "third-party"

        const val SURVEY_ID = "survey_id"
        const val SURVEY_NUMBER = "survey_number"

        const val SOURCE = "source"
        /**
         * This shares the value "title" with INQUIRY_TITLE.
         */
        const val SURVEY_TITLE = "title"
        const val SURVEY_LOI = "loi"
        const val SURVEY_COMPLETE_POINT = "complete_point"
        const val SURVEY_SCREENOUT_POINT = "screenout_point"
        const val SURVEY_POINT_TYPE = "point_type"
        const val SURVEY_DYNATA = "dynata"
        const val SURVEY_ANSWER_STAUTS = "status"

        const val RESULT_TICKET = "ticket"
        const val RESULT_RANDSTR = "randstr"

        const val SURVEY_ANSWER_STATUS_COMPLETE = "COMPLETE"
        const val SURVEY_ANSWER_STATUS_FORWARDED = "FORWARDED"
        const val SURVEY_ANSWER_STATUS_SCREENOUT = "SCREENOUT"
        /**
         * Unlike the other statuses, this one contains a space, so an exact string match must keep
         * it.
         */
        const val SURVEY_ANSWER_STATUS_QUALITY_TERM = "QUALITY TERM"
        const val SURVEY_ANSWER_STATUS_QUOTAFULL = "QUOTAFULL"

        /**
         * Approval statuses are uppercase like the answer statuses, and matching against them is
         * exact.
         */
        const val SURVEY_APPROVAL_STATUS_APPROVED = "APPROVED"
        const val SURVEY_APPROVAL_STATUS_REJECTED = "REJECTED"
        const val SURVEY_APPROVAL_STATUS_REVIEWING = "REVIEWING"

        // Survey  group titles
        const val SURVEY_SOURCE_PROFILE = "profile"
        const val SURVEY_SOURCE_FS = "fs"
        const val SURVEY_SOURCE_RETENTION = "retention"

        //home alert
        const val HOME_ALERT = "home_alert"

        // HTTP Header
        const val HTTP_HEADER_CLIENT_ID = "x-client-id"
        const val HTTP_HEADER_AUTHORIZATION = "x-authorization"
        const val HTTP_HEADER_REAUTHORIZATION = "x-reauthorization"
        const val HTTP_HEADER_AUTHENTICATION_SIGNATURE = "x-authentication-signature"
        const val HTTP_HEADER_NONCE = "x-nonce"
        const val HTTP_HEADER_TIMESTAMP = "x-timestamp"
        /**
         * This name is mixed case, unlike the lowercase headers above; HTTP treats header names
         * case-insensitively, so lookups still match.
         */
        const val HTTP_HEADER_REAUTH_CONTROL = "Reauth-Control"

        // Token access mode
        const val PRE_KEY_LAST_REAUTH_TIMESTAMP = "last_reauth_timestamp"

        // Inquiry
        const val INQUIRY_TITLE = "title"
        const val INQUIRY_DESCRIPTION = "description"
        const val INQUIRY_NUMBER = "number"

        // Permission
        const val REQUESTED_NOTIFICATION_PERMISSION = "requested_notification_permission"
        const val REQUESTED_MEDIA_PERMISSION = "requested_media_permission"
        const val REQUESTED_READ_PHONE_STATE = "requested_read_phone_state"
        const val HAVE_READ_PERMISSION = "have_read_permission"

        // Profile Question
        const val SURVEY_POINT_TYPE_BONUS = "bonus"
        const val SURVEY_POINT_TYPE_BUSINESS = "business"
        const val SURVEY_IS_USER_AGREEMENT = "is_user_agreement"
        const val AGREED_POLICY = "agreed_policy"

        // Questionnaire
        const val SURVEY_IS_Q000 = "isQ000"
        const val SURVEY_IS_REALTIME_REWARD = "is_realtime_reward"
        const val SURVEY_IS_COOKIE_QUESTIONNAIRE = "isCookieQuestionnaire"

    }
}
