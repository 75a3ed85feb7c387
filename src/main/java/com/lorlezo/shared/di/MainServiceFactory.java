/*
 * Static route to MainService that calls the module's provider method and refuses a null result.
 */
package com.lorlezo.shared.di;

import com.lorlezo.shared.api.MainService;
import com.lorlezo.shared.http.ServiceGenerator;
import dagger.internal.Preconditions;

/**
 * Provides MainService through {@link MainModule#provideMainService}.
 */
public final class MainServiceFactory {
  private MainServiceFactory() {
  }

  public static MainService provide(MainModule instance, ServiceGenerator serviceGenerator) {
    // checkNotNullFromProvides throws a NullPointerException when provideMainService returns null,
    // instead of letting null reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMainService(serviceGenerator));
  }
}
