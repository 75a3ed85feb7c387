/*
 * Declares the shared view callbacks for alerts, network errors, maintenance, logout-or-error
 * handling and the user agreement dialog.
 */
package com.lorlezo.mobile.viewmodel;

import com.lorlezo.mobile.api.res.Base;

public interface BaseContract {
    interface View {
        void showAlert(String message);

        void showNetworkError();

        void showMaintenance(Base base);

        void logoutOrShowError(Base base);

        void showUserAgreementDialog();
    }
}
