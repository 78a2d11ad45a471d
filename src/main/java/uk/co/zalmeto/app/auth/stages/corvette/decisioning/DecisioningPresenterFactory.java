/*
 * Builds a CustomerDetailsRepository and fills its four dependencies from providers held since
 * construction. Each get call creates a new repository through newInstance. It then asks every
 * provider for a value and passes it to the matching DecisioningPresenterMembersInjector setter,
 * so each provider is queried once per get, in the order endpoint config, scheduler, customer
 * details service, logger.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetailsService;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class DecisioningPresenterFactory implements Factory<CustomerDetailsRepository> {
  private final Provider<EndpointConfig> corvetteSdkProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CustomerDetailsService> customerDetailsProvider;

  private final Provider<SplunkLogger> eventsProvider;

  /**
   * Stores the four providers without calling them; no values are fetched until get runs.
   */
  public DecisioningPresenterFactory(Provider<EndpointConfig> corvetteSdkProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CustomerDetailsService> customerDetailsProvider,
      Provider<SplunkLogger> eventsProvider) {
    this.corvetteSdkProvider = corvetteSdkProvider;
    this.schedulerProvider = schedulerProvider;
    this.customerDetailsProvider = customerDetailsProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public CustomerDetailsRepository get() {
    // The repository's fields stay unset until the four calls below run, so the instance is
    // complete only once get returns.
    CustomerDetailsRepository instance = newInstance();
    DecisioningPresenterMembersInjector.injectSdk(instance, corvetteSdkProvider.get());
    DecisioningPresenterMembersInjector.injectScheduler(instance, schedulerProvider.get());
    DecisioningPresenterMembersInjector.injectCustomerDetails(instance, customerDetailsProvider.get());
    DecisioningPresenterMembersInjector.injectEvents(instance, eventsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards its providers to the constructor.
   */
  public static DecisioningPresenterFactory create(Provider<EndpointConfig> corvetteSdkProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CustomerDetailsService> customerDetailsProvider,
      Provider<SplunkLogger> eventsProvider) {
    return new DecisioningPresenterFactory(corvetteSdkProvider, schedulerProvider, customerDetailsProvider, eventsProvider);
  }

  public static CustomerDetailsRepository newInstance() {
    return new CustomerDetailsRepository();
  }
}
