/*
 * Holds a list of push notification entries, each with a token string and a token type string. The
 * list is reachable both through the public data field and through getData.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixUserPushNotificationToken extends Base {

    public static class NotificationInfo {

        private String token;
        private String tokenType;

        public String getToken() {
            return token;
        }

        public String getTokenType() {
            return tokenType;
        }
    }

    public List<NotificationInfo> data;

    public List<NotificationInfo> getData() {
        return data;
    }
}
