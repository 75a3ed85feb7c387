/*
 * Makes a plain AppCompatActivity injectable by attaching an activity component and injecting it
 * as ProxyMainActivity once a context exists. Both constructors register the same context listener
 * that calls inject(). The manager behind generatedComponent() is created lazily behind a volatile
 * field and a lock, then reused.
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

public abstract class Hilt_ProxyMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProxyMainActivity() {
    _initHiltInternal();
  }

  /**
   * Passes the layout id to AppCompatActivity, which uses it as the content view. This constructor
   * must still call _initHiltInternal(); without it, instances built this way would never be
   * injected.
   */
  public Hilt_ProxyMainActivity(int contentLayoutId) {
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

  /**
   * Used only by getComponentManager(), which stores the result, so an override of this method
   * runs once per instance.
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
    // The superclass factory is handed to DefaultViewModelFactories along with this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Marked true before the injector call, so the listener and any explicit call together inject at
   * most once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ProxyMainActivityInjector) generatedComponent()).inject(UnsafeCasts.<ProxyMainActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Checks, locks, and checks again, so that at most one manager is created even when several
    // threads reach this method first.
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
