/*
 * Holds a single point value, kept as a string inside a nested Data object that has a getter but
 * no setter.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPointProfiling extends Base {

    public static class Data {

        private String point;

        public String getPoint() {
            return point;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
