/*
 * Dagger factory for the Capabilities.Api. Each get takes a Retrofit from the provider and passes
 * it to the static provideCapabilitiesApi, which calls ApiModule.provideCapabilitiesApi and throws
 * a NullPointerException with the given message if that returns null. create does the same job as
 * the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.capabilities.Capabilities;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCapabilitiesApiFactory implements Factory<Capabilities.Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCapabilitiesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Capabilities.Api get() {
    // No caching here: each call asks the provider and the module again.
    return provideCapabilitiesApi(module, retrofitProvider.get());
  }

  public static Capabilities.Api provideCapabilitiesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideCapabilitiesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCapabilitiesApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCapabilitiesApiFactory(module, retrofitProvider);
  }
}
