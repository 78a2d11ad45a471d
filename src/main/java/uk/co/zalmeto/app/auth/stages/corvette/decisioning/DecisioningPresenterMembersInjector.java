/*
 * Static setters that fill four fields of a CustomerDetailsRepository, each called once by
 * DecisioningPresenterFactory.get after it builds the repository.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

import io.reactivex.Scheduler;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetailsService;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class DecisioningPresenterMembersInjector {
  /**
   * Each setter overwrites its field directly with whatever it is given, so passing null stores
   * null.
   */
  public static void injectSdk(CustomerDetailsRepository instance, EndpointConfig sdk) {
    instance.sdk = sdk;
  }

  public static void injectCustomerDetails(CustomerDetailsRepository instance,
      CustomerDetailsService customerDetailsService) {
    instance.customerDetailsService = customerDetailsService;
  }

  public static void injectScheduler(CustomerDetailsRepository instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  /**
   * The SplunkLogger is stored in the field sessionHelper.
   */
  public static void injectEvents(CustomerDetailsRepository instance, SplunkLogger events) {
    instance.sessionHelper = events;
  }
}
