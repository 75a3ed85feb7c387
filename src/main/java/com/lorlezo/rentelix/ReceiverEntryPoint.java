package com.lorlezo.rentelix;

import com.lorlezo.shared.receiver.ReceiverComponent;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Includes RentelixAppComponent, the type Hilt_RentelixApp casts its component to when injecting
 * the application.
 */
public abstract class ReceiverEntryPoint implements ReceiverComponent, RentelixAppComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
