/*
 * Supplies CapabilitiesRepository objects to Dagger by resolving three providers at each get()
 * call and handing the results to the repository constructor: the capabilities Api, a SplunkLogger
 * and an EndpointConfig. The providers are only read inside get(), so nothing is resolved when the
 * factory is built, and every get() yields a fresh repository.
 */
package uk.co.zalmeto.corvettesdk.capabilities;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CapabilitiesFactory implements Factory<CapabilitiesRepository> {
  private final Provider<Capabilities.Api> capabilitiesApiProvider;

  private final Provider<SplunkLogger> sessionProvider;

  private final Provider<EndpointConfig> sdkConfigProvider;

  public CapabilitiesFactory(Provider<Capabilities.Api> capabilitiesApiProvider1,
      Provider<SplunkLogger> sessionProvider1, Provider<EndpointConfig> sdkConfigProvider1) {
    this.capabilitiesApiProvider = capabilitiesApiProvider1;
    this.sessionProvider = sessionProvider1;
    this.sdkConfigProvider = sdkConfigProvider1;
  }

  public static CapabilitiesFactory create(Provider<Capabilities.Api> capabilitiesApiProvider,
      Provider<SplunkLogger> sessionProvider, Provider<EndpointConfig> sdkConfigProvider) {
    return new CapabilitiesFactory(capabilitiesApiProvider, sessionProvider, sdkConfigProvider);
  }

  public static CapabilitiesRepository newInstance(Capabilities.Api capabilitiesApi,
      SplunkLogger session, EndpointConfig sdkConfig) {
    return new CapabilitiesRepository(capabilitiesApi, session, sdkConfig);
  }

  @Override
  public CapabilitiesRepository get() {
    // Providers are read in constructor-argument order, and whatever each one returns is passed
    // through unchanged.
    return newInstance(capabilitiesApiProvider.get(), sessionProvider.get(), sdkConfigProvider.get());
  }
}
