package com.lorlezo.rentelix;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Empty abstract type that exposes the activity component builder and retained-lifecycle entry
 * points through its supertypes.
 */
public abstract class ServiceEntryPoint implements n7.b_2, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, u7.a_2 {
}
