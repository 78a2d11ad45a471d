/*
 * Static setters that fill four fields of a CorvetteDecisioningPresenter: endpoint configuration,
 * shared login data, a customer details source and a SplunkLogger. Each writes its field directly,
 * so the fields must be reachable from this package, and a later call overwrites an earlier value.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class DecisioningModelMembersInjector {
  public static void injectSdk(CorvetteDecisioningPresenter instance, EndpointConfig corvetteConfig) {
    instance.corvetteConfig = corvetteConfig;
  }

  public static void injectFlow(CorvetteDecisioningPresenter instance,
      CorvetteSharedLoginData corvetteSharedLoginData) {
    instance.corvetteSharedLoginData = corvetteSharedLoginData;
  }

  public static void injectDetails(CorvetteDecisioningPresenter instance, CustomerDetailsSource model) {
    instance.model = model;
  }

  public static void injectEvents(CorvetteDecisioningPresenter instance, SplunkLogger splunkLogger) {
    instance.splunk = splunkLogger;
  }
}
