/*
 * Supplies CustomerDetailsRepository objects to Dagger. get() resolves the CustomerDetails Api and
 * a SplunkLogger from their providers and passes both to the repository constructor. Nothing is
 * cached here, so each get() produces a separate repository and re-reads both providers.
 */
package uk.co.zalmeto.corvettesdk.customerdetails;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CustomerDetailsFactory implements Factory<CustomerDetailsRepository> {
  private final Provider<CustomerDetails.Api> customerDetailsApiProvider;

  private final Provider<SplunkLogger> sessionProvider;

  public CustomerDetailsFactory(Provider<CustomerDetails.Api> customerDetailsApiProvider1,
      Provider<SplunkLogger> sessionProvider1) {
    this.customerDetailsApiProvider = customerDetailsApiProvider1;
    this.sessionProvider = sessionProvider1;
  }

  public static CustomerDetailsFactory create(
      Provider<CustomerDetails.Api> customerDetailsApiProvider,
      Provider<SplunkLogger> sessionProvider) {
    return new CustomerDetailsFactory(customerDetailsApiProvider, sessionProvider);
  }

  /**
   * Static path used by get(); callers that already hold both dependencies can build the
   * repository without providers.
   */
  public static CustomerDetailsRepository newInstance(CustomerDetails.Api customerDetailsApi,
      SplunkLogger session) {
    return new CustomerDetailsRepository(customerDetailsApi, session);
  }

  @Override
  public CustomerDetailsRepository get() {
    return newInstance(customerDetailsApiProvider.get(), sessionProvider.get());
  }
}
