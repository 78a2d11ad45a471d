/*
 * Dagger factory for the EndpointConfig. get takes the base URL string from its provider and
 * passes it to the static provideEndpointConfig, which asks ApiModule to build the config and
 * throws a NullPointerException with the given message if that returns null. create wraps the
 * constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.EndpointConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideEndpointConfigFactory implements Factory<EndpointConfig> {
  private final ApiModule module;

  private final Provider<String> configProvider;

  public ProvideEndpointConfigFactory(ApiModule module, Provider<String> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public EndpointConfig get() {
    // If the provider yields an empty string, the config's getBaseUrl later returns the default
    // host.
    return provideEndpointConfig(module, configProvider.get());
  }

  public static EndpointConfig provideEndpointConfig(ApiModule module, String apiBaseUrl) {
    return Preconditions.checkNotNull(
        module.provideEndpointConfig(apiBaseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideEndpointConfigFactory create(
      ApiModule module, Provider<String> configProvider) {
    return new ProvideEndpointConfigFactory(module, configProvider);
  }
}
