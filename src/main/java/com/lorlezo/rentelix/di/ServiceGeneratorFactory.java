/*
 * Calls provideServiceGenerator on the module given and throws NullPointerException if that
 * returns null.
 */
package com.lorlezo.rentelix.di;

import com.lorlezo.shared.http.ServiceGenerator;
import dagger.internal.Preconditions;

/**
 * Provides ServiceGenerator through {@link RentelixModule}.
 */
public final class ServiceGeneratorFactory {
  private ServiceGeneratorFactory() {
  }

  public static ServiceGenerator provide(RentelixModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceGenerator());
  }
}
