/*
 * Dagger factory that builds a DeeplinkHandler through AppModule.provideDeeplinkRouter, using the
 * user data helper and the feature flag provider. get() resolves both providers on each call and
 * caches nothing. A null result from the module fails with an exception.
 */
package uk.co.zalmeto.app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.deeplink.DeeplinkHandler;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;

public final class ModelFactory implements dagger.internal.Factory<DeeplinkHandler> {
  private final AppModule module;
  private final Provider<UserDataHelper> sessionProvider;
  private final Provider<FeatureFlagProvider> storeProvider;

  public ModelFactory(AppModule module, Provider<UserDataHelper> sessionProvider, Provider<FeatureFlagProvider> storeProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static ModelFactory create(AppModule module, Provider<UserDataHelper> sessionProvider, Provider<FeatureFlagProvider> storeProvider) {
    return new ModelFactory(module, sessionProvider, storeProvider);
  }

  /**
   * Static form usable without a factory; throws instead of returning a null handler.
   */
  public static DeeplinkHandler provideModel(AppModule instance, UserDataHelper session, FeatureFlagProvider store) {
    DeeplinkHandler deeplinkHandler = instance.provideDeeplinkRouter(session, store);
    Preconditions.checkNotNull(deeplinkHandler, "Cannot return null from a non-@Nullable @Provides method");
    return deeplinkHandler;
  }

  @Override
  public DeeplinkHandler get() {
    return provideModel(module, sessionProvider.get(), storeProvider.get());
  }
}
