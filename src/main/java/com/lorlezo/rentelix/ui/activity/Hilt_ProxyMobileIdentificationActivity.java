/*
 * Makes AppCompatActivity injectable as ProxyMobileIdentificationActivity. It does this by
 * creating one activity component on demand and injecting into this instance when the context
 * becomes available. Each of the two constructors registers the listener that calls inject(). The
 * same component also feeds the ViewModel factory that DefaultViewModelFactories wraps around the
 * superclass default.
 */
package com.lorlezo.rentelix.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProxyMobileIdentificationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain flag, set once inside inject() before the injector runs; it blocks any repeated
   * injection.
   */
  private boolean injected = false;

  public Hilt_ProxyMobileIdentificationActivity() {
    _initHiltInternal();
  }

  /**
   * Forwards contentLayoutId to AppCompatActivity to set the content view. It repeats the listener
   * registration so that this construction path is injected as well.
   */
  public Hilt_ProxyMobileIdentificationActivity(int contentLayoutId) {
    super(contentLayoutId);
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
   * The component returned by generatedComponent() must implement
   * ProxyMobileIdentificationActivityInjector, or the cast throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ProxyMobileIdentificationActivityInjector) generatedComponent()).inject(UnsafeCasts.<ProxyMobileIdentificationActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The fast path reads the volatile field without locking. The null check repeated under the
    // lock keeps a late thread from building a second manager.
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
