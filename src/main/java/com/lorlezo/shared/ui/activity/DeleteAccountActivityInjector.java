package com.lorlezo.shared.ui.activity;

/**
 * Hilt_DeleteAccountActivity casts its generated component to this type to inject DeleteAccountActivity.
 */
public interface DeleteAccountActivityInjector {
    void inject(DeleteAccountActivity deleteAccountActivity);
}
