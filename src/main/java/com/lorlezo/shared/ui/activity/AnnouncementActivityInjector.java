package com.lorlezo.shared.ui.activity;

/**
 * Hilt_AnnouncementActivity casts its generated component to this type to inject AnnouncementActivity.
 */
public interface AnnouncementActivityInjector {
    void inject(AnnouncementActivity announcementActivity);
}
