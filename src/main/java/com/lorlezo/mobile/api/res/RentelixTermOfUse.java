/*
 * Holds a single mobileApp string inside a nested Data object that has a getter but no setter.
 */
package com.lorlezo.mobile.api.res;

public class RentelixTermOfUse extends Base {

    public static class Data {

        private String mobileApp;

        public String getMobileApp() {
            return mobileApp;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
