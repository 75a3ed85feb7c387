/*
 * Adds activity-level injection to BaseActivity while keeping its view binding type VB. The
 * constructor registers a listener so that inject() runs when the activity gets its context.
 * inject() obtains the component via getComponentManager(), which lazily creates one manager under
 * a lock and reuses it. The ViewModel factory override wraps the superclass factory using this
 * activity.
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

public abstract class Hilt_VoteResultActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so injection happens only once even if inject() is called again.
   */
  private boolean injected = false;

  public Hilt_VoteResultActivity() {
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
   * Called only from getComponentManager(), which keeps the result, so the manager is built at
   * most once per instance.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * ClassCastException results if the component does not implement VoteResultActivityInjector;
   * unsafeCast passes this object as VoteResultActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((VoteResultActivityInjector) generatedComponent()).inject(UnsafeCasts.<VoteResultActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The fast path avoids locking once a manager exists. The recheck under the lock gives racing
    // first callers one shared manager.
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
