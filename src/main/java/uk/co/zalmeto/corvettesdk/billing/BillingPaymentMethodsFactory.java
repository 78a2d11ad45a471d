/*
 * Supplies PaymentMethodsRepository objects to Dagger. Each get() pulls a billing Api and a
 * SplunkLogger from the two providers and passes them to the repository constructor, so every call
 * builds a new repository and the factory caches nothing itself.
 */
package uk.co.zalmeto.corvettesdk.billing;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class BillingPaymentMethodsFactory implements Factory<PaymentMethodsRepository> {
  private final Provider<BillingPaymentMethods.Api> billingApiProvider;

  private final Provider<SplunkLogger> sessionProvider;

  public BillingPaymentMethodsFactory(Provider<BillingPaymentMethods.Api> billingApiProvider1, Provider<SplunkLogger> sessionProvider1) {
    this.billingApiProvider = billingApiProvider1;
    this.sessionProvider = sessionProvider1;
  }

  public static BillingPaymentMethodsFactory create(Provider<BillingPaymentMethods.Api> billingApiProvider, Provider<SplunkLogger> sessionProvider) {
    return new BillingPaymentMethodsFactory(billingApiProvider, sessionProvider);
  }

  /**
   * Builds the repository directly from ready values, without any provider, for callers that
   * already hold both dependencies.
   */
  public static PaymentMethodsRepository newInstance(BillingPaymentMethods.Api billingApi, SplunkLogger session) {
    return new PaymentMethodsRepository(billingApi, session);
  }

  @Override
  public PaymentMethodsRepository get() {
    return newInstance(billingApiProvider.get(), sessionProvider.get());
  }
}
