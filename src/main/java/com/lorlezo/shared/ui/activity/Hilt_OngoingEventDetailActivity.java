/*
 * Gives OngoingEventDetailActivity its Hilt injection: the constructor registers a listener that
 * runs inject when the activity's context is available, and inject passes the activity to the
 * activity component, built lazily by getComponentManager, to fill its fields. The default
 * view-model factory goes through Hilt as well.
 */
package com.lorlezo.shared.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for OngoingEventDetailActivity; VB is passed on to BaseActivity.
 */
public abstract class Hilt_OngoingEventDetailActivity<VB extends ViewBinding>
    extends BaseActivity<VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Null until getComponentManager first runs; volatile so a read that skips the lock sees the
   * finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Limits inject to a single run per activity.
   */
  private boolean injected = false;

  public Hilt_OngoingEventDetailActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so any nested call during injection returns at once and
      // nothing is injected twice.
      injected = true;
      ((OngoingEventDetailActivityInjector)generatedComponent()).inject((OngoingEventDetailActivity)UnsafeCasts.unsafeCast(this));
    }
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

  // Lazily creates the component manager exactly once (double-checked locking).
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

  /**
   * Wraps the superclass factory so Hilt builds the view models it knows, and others fall back to
   * the wrapped one.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
