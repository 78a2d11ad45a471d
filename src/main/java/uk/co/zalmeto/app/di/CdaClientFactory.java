/*
 * Supplies the Contentful CDAClient for Dagger by calling AppModule.provideCdaClient on each get,
 * and throws a NullPointerException if that returns null.
 */
package uk.co.zalmeto.app.di;

import com.contentful.java.cda.CDAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CdaClientFactory implements Factory<CDAClient> {
  private final AppModule module;

  public CdaClientFactory(AppModule module) {
    this.module = module;
  }

  public static CdaClientFactory create(AppModule module) {
    return new CdaClientFactory(module);
  }

  @Override
  public CDAClient get() {
    return provideCdaClient(module);
  }

  /**
   * This static entry point needs no factory instance, and the factory itself holds only the
   * module.
   */
  public static CDAClient provideCdaClient(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCdaClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
