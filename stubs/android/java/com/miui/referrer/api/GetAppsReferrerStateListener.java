package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer:homereferrer), an
 * optional part of the AppsFlyer SDK that no registry here serves: told how connecting to the
 * store's referrer service went.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
