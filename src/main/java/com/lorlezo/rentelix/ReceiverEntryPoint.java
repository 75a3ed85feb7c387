package com.lorlezo.rentelix;

import com.lorlezo.shared.receiver.ReceiverComponent;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Includes RentelixAppComponent, the type Hilt_RentelixApp casts its component to when injecting
 * the application.
 */
public abstract class ReceiverEntryPoint implements ReceiverComponent, RentelixAppComponent, o7.a_2.a_3, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, u7.a_2 {
}
