package com.lorlezo.shared.ui.activity;

/**
 * Hilt_ForgotPasswordActivity casts its generated component to this type to inject ForgotPasswordActivity.
 */
public interface ForgotPasswordActivityInjector {
    void inject(ForgotPasswordActivity forgotPasswordActivity);
}
