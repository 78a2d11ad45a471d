/*
 * Dagger factory for the Alerts.Api. get takes a Retrofit from its provider and passes it with the
 * module to the static provideAlertsApi, which calls the module method and throws a
 * NullPointerException carrying the given message if it returns null. create is a static shortcut
 * for the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.alerts.Alerts;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideAlertsApiFactory implements Factory<Alerts.Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAlertsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Alerts.Api get() {
    // The provider is asked for a Retrofit on every call; whether that gives the same instance
    // each time depends on the provider.
    return provideAlertsApi(module, retrofitProvider.get());
  }

  public static Alerts.Api provideAlertsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideAlertsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAlertsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideAlertsApiFactory(module, retrofitProvider);
  }
}
