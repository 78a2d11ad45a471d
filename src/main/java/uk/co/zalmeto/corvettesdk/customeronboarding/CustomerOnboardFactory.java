/*
 * Supplies CustomerOnboarder objects to Dagger by resolving the CustomerOnboard Api and a
 * SplunkLogger from providers at each get() call. The constructor stores the providers untouched
 * and they are only read later, so building the factory triggers no resolution.
 */
package uk.co.zalmeto.corvettesdk.customeronboarding;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CustomerOnboardFactory implements Factory<CustomerOnboarder> {
  private final Provider<CustomerOnboard.Api> customerOnboardApiProvider;

  private final Provider<SplunkLogger> sessionProvider;

  public CustomerOnboardFactory(Provider<CustomerOnboard.Api> customerOnboardApiProvider1,
      Provider<SplunkLogger> sessionProvider1) {
    this.customerOnboardApiProvider = customerOnboardApiProvider1;
    this.sessionProvider = sessionProvider1;
  }

  public static CustomerOnboardFactory create(
      Provider<CustomerOnboard.Api> customerOnboardApiProvider,
      Provider<SplunkLogger> sessionProvider) {
    return new CustomerOnboardFactory(customerOnboardApiProvider, sessionProvider);
  }

  public static CustomerOnboarder newInstance(CustomerOnboard.Api customerOnboardApi,
      SplunkLogger session) {
    return new CustomerOnboarder(customerOnboardApi, session);
  }

  @Override
  public CustomerOnboarder get() {
    // Each call builds a new onboarder; the api provider is read before the logger provider.
    return newInstance(customerOnboardApiProvider.get(), sessionProvider.get());
  }
}
