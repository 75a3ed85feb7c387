/*
 * Declares the token, content-shown and completion view callbacks for another point-exchange
 * screen, nested in an interface that extends BaseContract.
 */
package com.lorlezo.mobile.viewmodel;

public interface TicketMaxPointExchangeContract extends BaseContract {
    interface View extends BaseContract.View {
        String getApiToken();

        void onShowContent();

        void goCompletePage(String amount);
    }
}
