/*
 * Adds activity-level injection to BaseActivity while keeping its view binding type VB. The
 * constructor registers a context listener that runs inject() once. inject() obtains the component
 * through getComponentManager(), which builds the manager lazily under a lock and reuses it after
 * that. The ViewModel factory override lets ViewModels draw on the same component.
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

public abstract class Hilt_ReportCommentActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once it is true, inject() does nothing, so members are injected only on the first call.
   */
  private boolean injected = false;

  public Hilt_ReportCommentActivity() {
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
   * Invoked only inside getComponentManager()'s locked block, so its result is stored and reused
   * rather than rebuilt on each call.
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
   * ClassCastException follows if the component does not implement ReportCommentActivityInjector;
   * unsafeCast passes this object as ReportCommentActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReportCommentActivityInjector) generatedComponent()).inject(UnsafeCasts.<ReportCommentActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock is skipped once a manager exists. The recheck under the lock ensures that
    // simultaneous first callers share one manager.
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
