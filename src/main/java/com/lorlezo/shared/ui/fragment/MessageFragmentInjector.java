package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_MessageFragment casts its generated component to this type to inject MessageFragment.
 */
public interface MessageFragmentInjector {
    void inject(MessageFragment messageFragment);
}
