package com.lorlezo.shared.receiver;

import com.lorlezo.shared.api.MainService;

/**
 * Sets the injected dependencies of a NotificationReceiver.
 */
public final class ServiceInjector {
    /**
     * Stores the given MainService in the receiver.
     *
     * @param receiver The NotificationReceiver into which the service is injected.
     * @param service The MainService to be injected.
     */
    public static void injectService(NotificationReceiver receiver, MainService service) {
        // Writes the field directly, so service must not be private and must stay visible within
        // this package.
        receiver.service = service;
    }
}
