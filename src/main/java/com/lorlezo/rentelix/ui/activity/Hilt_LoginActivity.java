/*
 * Supplies the shared LoginActivity with an activity-scoped injection component and fills its
 * injected members once a context is available. Construction registers a context listener, and
 * that listener calls inject(). inject() reaches the component through getComponentManager(),
 * which creates the manager on the first call and reuses it afterwards. The default ViewModel
 * factory is wrapped so it can draw on the same component.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LoginActivity extends com.lorlezo.shared.ui.activity.LoginActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second inject() call, from the listener or from elsewhere,
   * returns without injecting again.
   */
  private boolean injected = false;

  public Hilt_LoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent()).inject(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null. The repeated null check inside it
    // means racing first callers all end up with one shared manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
