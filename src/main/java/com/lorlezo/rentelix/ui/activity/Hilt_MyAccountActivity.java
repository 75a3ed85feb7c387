/*
 * Injects dependencies into the shared MyAccountActivity through an activity component. The
 * component is created lazily and kept for the lifetime of this instance. A listener added in the
 * constructor runs inject() when the context arrives. inject() goes through getComponentManager(),
 * so the manager exists before the component is asked for.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MyAccountActivity extends com.lorlezo.shared.ui.activity.MyAccountActivity implements GeneratedComponentManager<Object> {
  /**
   * Null until it is first requested. It is volatile so that a manager stored inside the lock is
   * fully visible to readers outside it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MyAccountActivity() {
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

  /**
   * Wraps the superclass factory via DefaultViewModelFactories, so ViewModel creation can use this
   * activity's component, with the superclass factory passed as the delegate.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag makes injection a one-time step; later calls return at once and leave already
   * injected members as they are.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MyAccountActivityInjector) generatedComponent()).inject(UnsafeCasts.<MyAccountActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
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
