/*
 * Base application that builds the application component through an ApplicationComponentManager
 * and injects RentelixApp before the rest of startup. The supplier creates a
 * DaggerRentelixComponent carrying an ApplicationContextModule for this app, and the component is
 * cast to RentelixAppComponent for injection.
 */
package com.lorlezo.rentelix;

import androidx.annotation.CallSuper;

import com.lorlezo.shared.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RentelixApp. Its application component is created lazily by the manager and injected in
 * onCreate.
 */
public abstract class Hilt_RentelixApp extends BaseApplication implements GeneratedComponentManager<Object> {
    // Builds the application-level component on first use.
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerRentelixComponent.builder().setApplicationContextModule(new ApplicationContextModule(Hilt_RentelixApp.this)).build();
        }
    });
    private boolean injected = false;

    public GeneratedComponentManager<Object> componentManager() {
        return applicationComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return applicationComponentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            // Set first so that repeated calls inject only once; the cast fails with
            // ClassCastException unless this object is a RentelixApp.
            injected = true;
            ((RentelixAppComponent) generatedComponent()).inject((RentelixApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate(), so injected fields are already filled when
        // BaseApplication.onCreate() runs; @CallSuper requires overrides to call this method.
        hiltInternalInject();
        super.onCreate();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return componentManager;
    }
}
