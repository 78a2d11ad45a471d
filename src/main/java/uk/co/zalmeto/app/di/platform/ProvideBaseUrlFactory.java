/*
 * Supplies a String from PlatformModule.provideUserAgentProduct. get() and the static
 * provideBaseUrl share one path, and checkNotNull turns a null into a NullPointerException.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBaseUrlFactory implements Factory<String> {
  private final PlatformModule module;

  public ProvideBaseUrlFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static ProvideBaseUrlFactory create(PlatformModule module) {
    return new ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(PlatformModule instance) {
    return Preconditions.checkNotNull(instance.provideUserAgentProduct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
