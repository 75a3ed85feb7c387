package com.lorlezo.shared.ui.activity;

/**
 * Hilt_MyFriendsActivity casts its generated component to this type to inject MyFriendsActivity.
 */
public interface MyFriendsActivityInjector {
    void inject(MyFriendsActivity myFriendsActivity);
}
