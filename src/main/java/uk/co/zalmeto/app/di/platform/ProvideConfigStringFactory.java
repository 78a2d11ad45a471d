/*
 * Supplies a String from PlatformModule.provideClientId, routing get() through the static
 * provideConfigString. The module is the only state held, and a null value is rejected by
 * checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigStringFactory implements Factory<String> {
  private final PlatformModule module;

  public ProvideConfigStringFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigString(module);
  }

  public static ProvideConfigStringFactory create(PlatformModule module) {
    return new ProvideConfigStringFactory(module);
  }

  public static String provideConfigString(PlatformModule instance) {
    return Preconditions.checkNotNull(instance.provideClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
