/*
 * Attaches an activity injection component to the shared SignupActivity and injects this instance
 * when its context becomes available. A listener added in the constructor calls inject(). inject()
 * reads the component via getComponentManager(), which lazily creates one manager and keeps
 * returning it. The default ViewModel factory is wrapped to use the same activity.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignupActivity extends com.lorlezo.shared.ui.activity.SignupActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injector runs only once per instance; the flag flips before injection begins.
   */
  private boolean injected = false;

  public Hilt_SignupActivity() {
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
    // Reached only through getComponentManager(), so a subclass override of this method runs once
    // per instance.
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
    // If generatedComponent() returns an object without SignupActivityInjector, the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((SignupActivityInjector) generatedComponent()).inject(UnsafeCasts.<SignupActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Entered only while no manager exists yet. The inner null check stops a second thread that
      // was blocked here from overwriting the first manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
