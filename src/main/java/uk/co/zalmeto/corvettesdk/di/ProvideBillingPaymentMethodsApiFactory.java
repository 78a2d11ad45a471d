/*
 * Dagger factory for the BillingPaymentMethods.Api. get pulls a Retrofit from the provider and
 * hands it to the static provideBillingPaymentMethodsApi, which asks ApiModule to build the
 * interface and turns a null result into a NullPointerException with the given message. create
 * only wraps the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.billing.BillingPaymentMethods;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideBillingPaymentMethodsApiFactory implements Factory<BillingPaymentMethods.Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideBillingPaymentMethodsApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingPaymentMethods.Api get() {
    // The provider is asked again on every get, so this factory keeps no instance of its own.
    return provideBillingPaymentMethodsApi(module, retrofitProvider.get());
  }

  public static BillingPaymentMethods.Api provideBillingPaymentMethodsApi(
      ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideBillingPaymentMethodsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBillingPaymentMethodsApiFactory create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideBillingPaymentMethodsApiFactory(module, retrofitProvider);
  }
}
