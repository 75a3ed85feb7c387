package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_AnnouncementFragment casts its generated component to this type to inject AnnouncementFragment.
 */
public interface AnnouncementFragmentInjector {
    void inject(AnnouncementFragment announcementFragment);
}
