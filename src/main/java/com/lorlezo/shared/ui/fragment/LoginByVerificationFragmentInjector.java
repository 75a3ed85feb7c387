package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_LoginByVerificationFragment casts its generated component to this type to inject LoginByVerificationFragment.
 */
public interface LoginByVerificationFragmentInjector {
    void inject(LoginByVerificationFragment loginByVerificationFragment);
}
