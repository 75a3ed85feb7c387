package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.Casts;
import injection.GeneratedComponentOwner;
import viewmodel.ViewModelFactories;

/**
 * Generic base for UpdateVersionActivity that forwards VB to BaseActivity.
 */
public abstract class Hilt_UpdateVersionActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentOwner {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_UpdateVersionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for context attachment, which happens after construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentOwner componentManager() {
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
    // Hands this activity and the superclass default factory to ViewModelFactories.
    return ViewModelFactories.getInstance(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set first so any second call, re-entrant or not, skips injection.
      injected = true;
      ((UpdateVersionActivityInjector) generatedComponent()).inject(Casts.<UpdateVersionActivity>cast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Created once. The inner check handles threads that race past the outer one.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
