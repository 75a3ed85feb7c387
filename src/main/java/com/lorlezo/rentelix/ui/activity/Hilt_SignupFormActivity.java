/*
 * Adds activity-scoped injection to BaseActivity, with the view binding type VB passed through as
 * is. The constructor's context listener triggers a single inject(). inject() takes its component
 * from a manager that is created lazily, behind a volatile field and a lock, and then reused. The
 * ViewModel factory override wraps the superclass factory for this activity.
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

public abstract class Hilt_SignupFormActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(); after the first call, later ones return without touching the component.
   */
  private boolean injected = false;

  public Hilt_SignupFormActivity() {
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
   * Its result is stored by getComponentManager() under the lock, so this method is not called
   * again once a manager exists.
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
   * The cast throws ClassCastException if the component is not a SignupFormActivityInjector;
   * unsafeCast hands over this instance as SignupFormActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SignupFormActivityInjector) generatedComponent()).inject(UnsafeCasts.<SignupFormActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked creation: threads that arrive after the manager is set never lock, and
    // threads that race at first end up with one shared manager.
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
