package com.lorlezo.mobile.api.res;

/**
 * Reply of notification/quickpoll: whether a quick poll is open now.
 */
public class QuickPollNotice extends Base {

    public static class Data {
        private boolean in_time;

        public boolean isIn_time() {
            return in_time;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
