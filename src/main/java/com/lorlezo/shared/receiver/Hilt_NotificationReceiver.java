/*
 * Injects a NotificationReceiver's dependencies on its first broadcast. onReceive calls inject,
 * which gets the component for the context and has it fill in this receiver. The injected flag is
 * checked both outside and inside the lock, so injection happens once even if broadcasts overlap.
 */
package com.lorlezo.shared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @SuppressWarnings("unused")
  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_NotificationReceiver() {
    this.onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectReceiver(
                  ((NotificationReceiver) UnsafeCasts.unsafeCast(this)));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call this, as @CallSuper requires, so that injected fields are set before
    // their own handling uses them.
    inject(context);
  }
}
