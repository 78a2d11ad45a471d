/*
 * Supplies a Context by resolving the Application from its provider on each get() and passing it
 * to PlatformModule.provideAppContext. The Application binding must therefore be resolvable before
 * any Context is, and a null Context fails checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
  private final PlatformModule module;

  private final Provider<Application> applicationProvider;

  public ProvideContextFactory(PlatformModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Runs the Application provider first; if it throws, provideAppContext is never reached.
    return provideContext(module, applicationProvider.get());
  }

  public static ProvideContextFactory create(PlatformModule module,
      Provider<Application> applicationProvider) {
    return new ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(PlatformModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
