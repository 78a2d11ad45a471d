/*
 * Supplies a String by calling PlatformModule.provideUserAgent on the module it was given. get()
 * delegates to the static provideApiKey, where Preconditions.checkNotNull turns a null into a
 * NullPointerException.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiKeyFactory implements Factory<String> {
  private final PlatformModule module;

  public ProvideApiKeyFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }

  public static ProvideApiKeyFactory create(PlatformModule module) {
    return new ProvideApiKeyFactory(module);
  }

  public static String provideApiKey(PlatformModule instance) {
    return Preconditions.checkNotNull(instance.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
