/*
 * Gives the shared ResetPasswordActivity an activity component and injects its members once, when
 * a context first becomes available. The constructor's listener calls inject(). inject() pulls the
 * component from a manager that getComponentManager() creates on first use and returns unchanged
 * afterwards. The overridden ViewModel factory is built from the same activity.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ResetPasswordActivity extends com.lorlezo.shared.ui.activity.ResetPasswordActivity implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentManagerLock. Because it is volatile, threads that skip the lock
   * still see the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set true before injecting, so a repeat call from the listener or from any other caller injects
   * nothing.
   */
  private boolean injected = false;

  public Hilt_ResetPasswordActivity() {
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
    // ViewModel requests from this activity go through DefaultViewModelFactories, which receives
    // the superclass default factory alongside this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The injector cast needs the component to implement ResetPasswordActivityInjector; otherwise
    // it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((ResetPasswordActivityInjector) generatedComponent()).inject(UnsafeCasts.<ResetPasswordActivity>unsafeCast(this));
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
