/*
 * Static setters that fill four fields of an OnboardingServiceImpl, each called once by
 * CorvetteSetupPresenterFactory.get after it builds the service.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup;

import io.reactivex.Scheduler;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboarder;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CorvetteSetupPresenterMembersInjector {
   public static void injectSdk(OnboardingServiceImpl instance, EndpointConfig corvetteSdk) {
      instance.corvetteSdk = corvetteSdk;
   }

   public static void injectOnboarding(OnboardingServiceImpl instance, CustomerOnboarder customerOnboardingService) {
      instance.customerOnboardingService = customerOnboardingService;
   }

   public static void injectScheduler(OnboardingServiceImpl instance, Scheduler scheduler) {
      instance.scheduler = scheduler;
   }

   /**
    * The logger is stored in sessionStore; each setter overwrites its field with whatever it is
    * given, null included.
    */
   public static void injectEvents(OnboardingServiceImpl instance, SplunkLogger sessionStore) {
      instance.sessionStore = sessionStore;
   }
}
