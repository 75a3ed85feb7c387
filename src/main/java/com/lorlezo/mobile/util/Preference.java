/*
 * Persists user and device state in a SharedPreferences instance the caller passes in: a login
 * flag, the registration route, an owner type, an API token with its creation time, the
 * ad-tracking update time, push tokens, serialized objects and a launch date. Each static method
 * either reads one key with a fixed default, or opens an editor, writes and calls apply(). Two
 * time checks compare a caller-supplied millisecond clock with stored values. setPanelsiteApiToken
 * writes the token time, and mustUpdateAdTracking or setAdTrackingUpdated write the ad-tracking
 * time. clearUserData removes both times, so each check reports an update is due on its next call.
 */
package com.lorlezo.mobile.util;

import android.content.SharedPreferences;

public class Preference {

    private static final String PREFERENCE = "preference";

    private static final String REGISTRATION_ROUTE = "REGISTRATION_ROUTE";
    private static final String LOGIN = "LOGIN";
    private static final String OWNER_TYPE = "OWNER_TYPE";
    private static final String PANELSITE_API_TOKEN = "PANELSITE_API_TOKEN";
    private static final String PANELSITE_API_TOKEN_GENERATED_TIME = "PANELSITE_API_TOKEN_GENERATED_TIME";
    private static final String AD_TRACKING_UPDATED_TIME = "AD_TRACKING_UPDATED_TIME";
    private static final String FCM_TOKEN = "FCM_TOKEN";
    private static final String HCM_TOKEN = "HCM_TOKEN";
    /**
     * These id substrings decide the owner type in setOwnerTypeNumber only when the type number is
     * neither "1" nor "2".
     */
    private static final String SUBSTRING_SUFFIX_INTAGE = "_itg";
    private static final String SUBSTRING_DATA_SPRING = "_ds";

    public static final String REDDOT_NOTICE_CACHE = "reddot_notice_cache";
    private static final String LAUNCH_DATE = "app_lunch_date";

    /**
     * tokenの再生成及びPanelSite APIサーバへの更新は1ヶ月に一回を上限とする
     * 1ヶ月 ＝ 1000ms（ミリ秒）＊ 60秒 ＊ 60分 ＊ 24時間 ＊ 30日 ＝ 2592000000ms
     * Check whether the token regeneration and updating Panelsite API server will be done
     * once in every 2592000000(1m) milliseconds.
     */
    private static final long SPAN_FOR_PANELSITE_API_TOKEN_UPDATE = 2592000000L;

    /**
     * 2週間に一回広告IDをPANELSITEのサーバーに更新する。
     * 2weeks = 1000ms（ミリ秒）＊ 60秒 ＊ 60分 ＊ 24時間 ＊ 14日 = 1209600000ミリ秒
     * Update ad_tracking_key to the site once in every 2 weeks.
     */
    private static final long SPAN_FOR_AD_TRACKING_UPDATED = 1209600000L;

    public static boolean isLogin(SharedPreferences preference) {
        // An absent key reads as false. Only setLogin writes the flag, always as true, and
        // clearUserData removes it.
        return preference.getBoolean(LOGIN, false);
    }

    public static void setLogin(SharedPreferences preference) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(LOGIN, true);
        editor.apply();
    }

    public static void setRoute(SharedPreferences preference, String route, String campaign) {
        SharedPreferences.Editor editor = preference.edit();
        // Route and campaign are joined with "-", and an empty side leaves the dash in place. For
        // example, ("web", null) stores "web-", (null, "x") stores "-x", and two empty values
        // store "".
        if(StringUtil.isEmpty(route) && StringUtil.isEmpty(campaign)) {
            editor.putString(REGISTRATION_ROUTE, "");
        } else {
            if(StringUtil.isEmpty(campaign)) {
                editor.putString(REGISTRATION_ROUTE, route + "-");
            } else {
                if(StringUtil.isEmpty(route)) {
                    editor.putString(REGISTRATION_ROUTE, "-" + campaign);
                } else {
                    editor.putString(REGISTRATION_ROUTE, route + "-" + campaign);
                }
            }
        }
        editor.apply();
    }

    public static String getRoute(SharedPreferences preference) {
        return preference.getString(REGISTRATION_ROUTE, "");
    }

    public static void setOwnerTypeNumber(SharedPreferences preference, String ownerTypeNumber, String userId) {
        SharedPreferences.Editor editor = preference.edit();
        // For example, number "2" gives INTAGE and "1" gives DATA_SPRING regardless of userId. A
        // null or other number falls through to the userId checks.
        if(ownerTypeNumber != null && ownerTypeNumber.equals("2")) {
            editor.putString(OWNER_TYPE, "INTAGE");
        } else if(ownerTypeNumber != null && ownerTypeNumber.equals("1")) {
            editor.putString(OWNER_TYPE, "DATA_SPRING");
        } else {
            // OwnerTypeNumberで判定できない場合は、ユーザーIDに含まれる文字列でDataSpring, Intageを判定する
            // Fall back to the substrings of the user id to decide DataSpring or Intage
            if(userId != null && userId.indexOf(SUBSTRING_SUFFIX_INTAGE) >= 0) {
                editor.putString(OWNER_TYPE, "INTAGE");
            } else if(userId != null && userId.indexOf(SUBSTRING_DATA_SPRING) >= 0) {
                editor.putString(OWNER_TYPE, "DATA_SPRING");
            } else {
                editor.putString(OWNER_TYPE, "NONE");
            }
        }
        editor.apply();
    }

    public static String getOwnerType(SharedPreferences preference) {
        // Returns "NONE" before setOwnerTypeNumber has ever run, the same value it stores when
        // nothing matches.
        return preference.getString(OWNER_TYPE, "NONE");
    }

    /**
     * The stored time is overwritten with the current clock only when an update is due. The
     * two-week span is therefore measured from the last call that returned true. The first call
     * after a reset or clearUserData returns true.
     */
    public static boolean mustUpdateAdTracking(SharedPreferences preference, long nowTime) {
        // -1 marks an absent key, and any negative stored value is treated the same way as never
        // updated.
        long previous = preference.getLong(AD_TRACKING_UPDATED_TIME, -1);

        // 更新が必要な場合のみ今回の更新時刻を記録する
        if(previous < 0 || (nowTime - previous) > SPAN_FOR_AD_TRACKING_UPDATED) {
            setAdTrackingUpdated(preference, System.currentTimeMillis());
        }

        if(previous < 0) {
            return true;
        }

        // The comparison is strictly greater. Exactly 1209600000 ms (14 days) after the recorded
        // time still returns false.
        return (nowTime - previous) > SPAN_FOR_AD_TRACKING_UPDATED;
    }

    public static void setAdTrackingUpdated(SharedPreferences preference, long nowTime) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(AD_TRACKING_UPDATED_TIME, nowTime);
        editor.apply();
    }

    public static void resetAdTrackingUpdated(SharedPreferences preference) {
        SharedPreferences.Editor editor = preference.edit();
        editor.remove(AD_TRACKING_UPDATED_TIME);
        editor.apply();
    }

    // トークン再生成の必要性を調べるメソッド
    // Check if regeneratoin of token is needed. See constant value SPAN_FOR_PANELSITE_API_TOKEN_UPDATE for this
    public static boolean mustRegenerateToken(SharedPreferences preference, long nowTime) {
        // A missing time means a token was never saved here, so regeneration is due. For example,
        // stored 0 and nowTime 2592000001 gives true, while nowTime 2592000000 gives false.
        long previous = preference.getLong(PANELSITE_API_TOKEN_GENERATED_TIME, -1);
        if(previous < 0) {
            return true;
        }

        return (nowTime - previous) > SPAN_FOR_PANELSITE_API_TOKEN_UPDATE;
    }

    // トークンを保持
    public static void setPanelsiteApiToken(SharedPreferences preference, String token, long nowTime) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(PANELSITE_API_TOKEN, token);
        // The token and its generation time go through one editor, so they are written together.
        // This time is what mustRegenerateToken measures from.
        editor.putLong(PANELSITE_API_TOKEN_GENERATED_TIME, nowTime);
        editor.apply();
    }

    // 取得
    // Get Token
    public static String getPanelsiteApiToken(SharedPreferences preference) {
        return preference.getString(PANELSITE_API_TOKEN, "");
    }

    public static void setPushToken(SharedPreferences preference, String token, String gmsType) {
        SharedPreferences.Editor editor = preference.edit();
        // Any gmsType other than "FCM" or "HWPS" leaves both token keys unchanged.
        if("FCM".equals(gmsType)) {
            editor.putString(FCM_TOKEN, token);
        } else if("HWPS".equals(gmsType)) {
            editor.putString(HCM_TOKEN, token);
        }
        editor.apply();
    }

    // プッシュトークンを返す(FCM, HCMの順)
    // Get push token. Firstly FCM, secondly HCM
    public static String getPushToken(SharedPreferences preference) {
        String fcmToken = preference.getString(FCM_TOKEN, "");
        String hcmToken = preference.getString(HCM_TOKEN, "");

        // FCM優先
        if(!StringUtil.isEmpty(fcmToken)) {
            return fcmToken;
        } else {
            return hcmToken;
        }
    }

    // 利用プッシュタイプ(FCMかHWPSのみ)
    // Get Type of push tokens
    public static String getPushTokenType(SharedPreferences preference) {
        String fcmToken = preference.getString(FCM_TOKEN, "");
        // Any non-empty FCM token gives "FCM". Otherwise "HWPS" is returned even if no HCM token
        // was ever stored.
        if(!"".equals(fcmToken)) {
            return "FCM";
        } else {
            return "HWPS";
        }
    }

    // ログイン状態などユーザーに関する情報をクリアする
    public static void clearUserData(SharedPreferences preference) {
        SharedPreferences.Editor editor = preference.edit();
        // Route, owner type, push tokens and launch date are kept. Only the login, token and
        // timing keys and "key_sign_type" are removed.
        editor.remove(LOGIN);
        editor.remove(PANELSITE_API_TOKEN);
        editor.remove(PANELSITE_API_TOKEN_GENERATED_TIME);
        editor.remove(AD_TRACKING_UPDATED_TIME);
        editor.remove("key_sign_type");
        editor.apply();
    }

    public static boolean isFirstTime(SharedPreferences preference, String key) {
        // The flag is set on the first call for a key, so that call returns true and every later
        // call returns false until the key is removed.
        boolean isFirstTime = preference.getBoolean(key ,false);
        if (!isFirstTime) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean(key, true);
            editor.apply();
            return true;
        }
        return false;
    }

    // SharePreferenceにオブジェクトを保持する
    public static void saveObj(SharedPreferences preference, String key, Object object) {
        SharedPreferences.Editor editor = preference.edit();
        // The object is kept as the string StringUtil.Object2String produces, and getObj must read
        // it back through String2Object.
        editor.putString(key, StringUtil.Object2String(object));
        editor.apply();
    }
    // SharePreferenceからオブジェクトを取得する
    public static Object getObj(SharedPreferences preference, String key) {
        String objString = preference.getString(key, null);
        // A missing key returns null without calling String2Object.
        return  (objString != null) ? StringUtil.String2Object(objString) : null;
    }
    // 起動日の取得・保存
    public static void setLaunchDate(SharedPreferences preference, int launchDate){
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(LAUNCH_DATE,launchDate);
        editor.apply();
    }
    public static int getLaunchDate(SharedPreferences preference){
        // Returns 0 when setLaunchDate has never run.
        return preference.getInt(LAUNCH_DATE, 0);
    }
}
