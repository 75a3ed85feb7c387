package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_LoginByPasswordFragment casts its generated component to this type to inject LoginByPasswordFragment.
 */
public interface LoginByPasswordFragmentInjector {
    void inject(LoginByPasswordFragment loginByPasswordFragment);
}
