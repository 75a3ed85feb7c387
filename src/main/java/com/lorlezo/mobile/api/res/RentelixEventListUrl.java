/*
 * Wraps a nested Data object whose url field is exposed as getEventUrl; neither class defines
 * setters.
 */
package com.lorlezo.mobile.api.res;

public class RentelixEventListUrl extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String url;

        public String getEventUrl() {
            return url;
        }

    }
}
