package com.lorlezo.shared.receiver;

/**
 * Component entry point that injects the dependencies of a {@link NotificationReceiver}.
 */
public interface ReceiverComponent {
  /**
   * Called at most once per receiver instance, from Hilt_NotificationReceiver.inject under its
   * lock.
   */
  void injectReceiver(NotificationReceiver hiltInternalInjectParam);
}
