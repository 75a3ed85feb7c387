/*
 * Gives BaseActivity, typed by its view binding VB, an activity component and injects this
 * instance as UpdateVersionActivity once a context exists. A listener registered in the
 * constructor calls inject(). inject() gets the component through getComponentManager(), which
 * creates the manager once and returns that same manager on every later call.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UpdateVersionActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first getComponentManager() call. It is volatile so that the manager
   * built inside the lock is fully visible to threads that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true at the start of the first injection, so any later inject() call skips the
   * injector.
   */
  private boolean injected = false;

  public Hilt_UpdateVersionActivity() {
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

  /**
   * Reached only from getComponentManager(); an override here therefore takes effect once per
   * instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass default factory to DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The component must implement UpdateVersionActivityInjector, or the cast throws
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdateVersionActivityInjector) generatedComponent()).inject(UnsafeCasts.<UpdateVersionActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops a thread that waited for the lock from replacing
    // the manager another thread already created.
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
