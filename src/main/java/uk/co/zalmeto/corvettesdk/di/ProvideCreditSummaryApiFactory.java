/*
 * Dagger factory for the CreditSummary.Api. get fetches a Retrofit from the provider and gives it
 * to the static provideCreditSummaryApi, which calls ApiModule.provideCreditSummaryApi and throws
 * a NullPointerException with the given message on a null result. create is the static form of the
 * constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.creditsummary.CreditSummary;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCreditSummaryApiFactory implements Factory<CreditSummary.Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCreditSummaryApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditSummary.Api get() {
    // Every call fetches a Retrofit from the provider and asks the module again.
    return provideCreditSummaryApi(module, retrofitProvider.get());
  }

  public static CreditSummary.Api provideCreditSummaryApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideCreditSummaryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCreditSummaryApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCreditSummaryApiFactory(module, retrofitProvider);
  }
}
