/*
 * Calls provideRentelixService on the module given and throws NullPointerException if that returns
 * null.
 */
package com.lorlezo.rentelix.di;

import com.lorlezo.rentelix.api.RentelixService;
import com.lorlezo.shared.http.ServiceGenerator;
import dagger.internal.Preconditions;

/**
 * Provides RentelixService through {@link RentelixModule}.
 */
public final class RentelixServiceFactory {
  private RentelixServiceFactory() {
  }

  public static RentelixService provide(RentelixModule instance, ServiceGenerator serviceGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRentelixService(serviceGenerator));
  }
}
