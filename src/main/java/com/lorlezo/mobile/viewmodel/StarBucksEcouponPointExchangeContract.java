/*
 * Adds the token, content-shown and completion callbacks that the e-coupon point-exchange screen
 * needs.
 */
package com.lorlezo.mobile.viewmodel;

public interface StarBucksEcouponPointExchangeContract {
    interface View extends BaseContract.View {
        String getApiToken();

        void onShowContent();

        void goCompletePage(String amount);
    }
}
