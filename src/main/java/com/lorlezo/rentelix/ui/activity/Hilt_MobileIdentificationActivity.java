/*
 * Adds activity-scoped injection on top of BaseActivity and passes the view binding type VB
 * through unchanged. The constructor's context listener triggers inject(). inject() gets the
 * component from a manager that getComponentManager() creates once, under a lock. The same
 * component backs the wrapped ViewModel factory.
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

public abstract class Hilt_MobileIdentificationActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flips to true before injecting, so repeated inject() calls on this instance do nothing.
   */
  private boolean injected = false;

  public Hilt_MobileIdentificationActivity() {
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
   * Called only from getComponentManager(), which stores the result. A subclass override therefore
   * takes effect once per instance.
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
   * Casts the component to MobileIdentificationActivityInjector, which throws ClassCastException
   * if the component lacks that interface.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MobileIdentificationActivityInjector) generatedComponent()).inject(UnsafeCasts.<MobileIdentificationActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Entered only while the field is still null. The inner recheck keeps a thread that waited
      // on the lock from replacing a manager that another thread already stored.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
