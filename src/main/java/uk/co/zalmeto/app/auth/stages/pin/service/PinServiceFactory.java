/*
 * Creates a PinService on each get() with its no-argument constructor, then fills its four public
 * injected fields from their providers through PinServiceInjector. The constructor and create only
 * store providers, so nothing is fetched until get() runs, and each call fetches again.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PinServiceFactory implements Factory<PinService> {
  private final Provider<Pin$Api> pinApiProvider;

  private final Provider<AuthPreferences> deviceStoreProvider;

  private final Provider<SessionTokens> tokenStoreProvider;

  private final Provider<SplunkLogger> analyticsProvider;

  public PinServiceFactory(Provider<Pin$Api> pinApiProvider,
      Provider<AuthPreferences> deviceStoreProvider, Provider<SessionTokens> tokenStoreProvider,
      Provider<SplunkLogger> analyticsProvider) {
    this.pinApiProvider = pinApiProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PinServiceFactory create(Provider<Pin$Api> pinApiProvider,
      Provider<AuthPreferences> deviceStoreProvider, Provider<SessionTokens> tokenStoreProvider,
      Provider<SplunkLogger> analyticsProvider) {
    return new PinServiceFactory(pinApiProvider, deviceStoreProvider, tokenStoreProvider, analyticsProvider);
  }

  /**
   * The returned service has every field null. It works only once the injector methods have run,
   * because setPin and login read those fields.
   */
  public static PinService newInstance() {
    return new PinService();
  }

  @Override
  public PinService get() {
    PinService instance = newInstance();
    PinServiceInjector.injectPinApi(instance, pinApiProvider.get());
    PinServiceInjector.injectDeviceStore(instance, deviceStoreProvider.get());
    PinServiceInjector.injectTokenStore(instance, tokenStoreProvider.get());
    PinServiceInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }
}
