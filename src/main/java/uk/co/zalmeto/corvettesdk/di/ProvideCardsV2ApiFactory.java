/*
 * Dagger factory for the CardsV2.Api. get fetches a Retrofit from the provider and passes it to
 * the static provideCardsV2Api, which has ApiModule create the interface and rejects a null result
 * with a NullPointerException carrying the given message. create simply calls the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.productV2.CardsV2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCardsV2ApiFactory implements Factory<CardsV2.Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCardsV2ApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsV2.Api get() {
    // A Retrofit is taken from the provider on each call, never held by the factory.
    return provideCardsV2Api(module, retrofitProvider.get());
  }

  public static CardsV2.Api provideCardsV2Api(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideCardsV2Api(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCardsV2ApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCardsV2ApiFactory(module, retrofitProvider);
  }
}
