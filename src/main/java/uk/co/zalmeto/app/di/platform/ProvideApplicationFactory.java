/*
 * Supplies the Application by asking PlatformModule.provideApplication each time get() runs. The
 * static create and provideApplication methods let callers build the factory or get the value
 * without an instance.
 */
package uk.co.zalmeto.app.di.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
  private final PlatformModule module;

  public ProvideApplicationFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ProvideApplicationFactory create(PlatformModule module) {
    return new ProvideApplicationFactory(module);
  }

  public static Application provideApplication(PlatformModule instance) {
    // A null from the module fails here with the message shown instead of being injected.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
