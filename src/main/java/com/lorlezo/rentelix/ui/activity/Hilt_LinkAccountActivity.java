/*
 * Gives the shared LinkAccountActivity an activity-level injection component and injects this
 * instance once it has a context. The constructor registers a listener that calls inject().
 * inject() fetches the component through getComponentManager(), which builds the manager once and
 * then reuses it. ViewModel lookup is routed through the same component.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LinkAccountActivity extends com.lorlezo.shared.ui.activity.LinkAccountActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to one run per instance, whether it is reached from the context listener or
   * called directly.
   */
  private boolean injected = false;

  public Hilt_LinkAccountActivity() {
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

  /**
   * The cast throws ClassCastException if the component does not implement
   * LinkAccountActivityInjector; unsafeCast hands this object over as this package's
   * LinkAccountActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((LinkAccountActivityInjector) generatedComponent()).inject(UnsafeCasts.<LinkAccountActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked: once the manager is set, the unlocked read skips the lock. The second check
    // under the lock stops two racing threads from each creating a manager.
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
