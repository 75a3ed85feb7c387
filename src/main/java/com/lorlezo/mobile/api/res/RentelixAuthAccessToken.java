package com.lorlezo.mobile.api.res;

/**
 * Reply of the auth/access_token calls (sign-in, Google, Facebook, Huawei, regenerate).
 */
public class RentelixAuthAccessToken extends Base {

    public static class Data {
        private String accessToken;
        private String expiresAt;

        public String getAccessToken() {
            return accessToken;
        }

        public String getExpiresAt() {
            return expiresAt;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
