package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_OngoingEventsFragment casts its generated component to this type to inject OngoingEventsFragment.
 */
public interface OngoingEventsFragmentInjector {
    void inject(OngoingEventsFragment ongoingEventsFragment);
}
