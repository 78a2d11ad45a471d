/*
 * Produces a new PinLoginRepository on every get(). It fetches the PIN service, the native PIN
 * repository, the feature flags and the auth preferences from their providers and passes them to
 * the constructor in that order. The constructor and create only store the providers, and
 * newInstance builds a repository directly from values already at hand.
 */
package uk.co.zalmeto.app.auth.stages.pin.di;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.corvettesdk.pin.NativePinRepository;

/**
 * Implements the Dagger Factory interface for PinLoginRepository, so a component obtains instances
 * through get().
 */
public final class PinPresenterFactory implements dagger.internal.Factory<PinLoginRepository> {
  private final Provider<PinService> pinServiceProvider;

  private final Provider<NativePinRepository> pinModelProvider;

  private final Provider<FeatureFlagProvider> dataProvider;

  private final Provider<AuthPreferences> authDataProvider;

  public PinPresenterFactory(Provider<PinService> pinServiceProvider,
      Provider<NativePinRepository> pinModelProvider, Provider<FeatureFlagProvider> dataProvider,
      Provider<AuthPreferences> authDataProvider) {
    this.pinServiceProvider = pinServiceProvider;
    this.pinModelProvider = pinModelProvider;
    this.dataProvider = dataProvider;
    this.authDataProvider = authDataProvider;
  }

  public static PinPresenterFactory create(Provider<PinService> pinServiceProvider,
      Provider<NativePinRepository> pinModelProvider, Provider<FeatureFlagProvider> dataProvider,
      Provider<AuthPreferences> authDataProvider) {
    return new PinPresenterFactory(pinServiceProvider, pinModelProvider, dataProvider, authDataProvider);
  }

  public static PinLoginRepository newInstance(PinService pinService,
      NativePinRepository pinModel, FeatureFlagProvider data, AuthPreferences authData) {
    return new PinLoginRepository(pinService, pinModel, data, authData);
  }

  @Override
  public PinLoginRepository get() {
    // Every provider is read again on each call, so whether these dependencies are shared depends
    // on how those providers are scoped.
    return newInstance(pinServiceProvider.get(), pinModelProvider.get(), dataProvider.get(), authDataProvider.get());
  }
}
