/*
 * Builds an OnboardingServiceImpl and fills its four dependencies from providers given at
 * construction. Each get call makes a new instance through newInstance. It then pulls one value
 * from each provider, in the order endpoint config, scheduler, customer onboarder, logger, and
 * passes it to the matching CorvetteSetupPresenterMembersInjector setter. Providers are not called
 * before get, and each get queries every provider again, so whether values are shared between
 * instances depends on the providers.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboarder;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CorvetteSetupPresenterFactory implements Factory<OnboardingServiceImpl> {
   private final Provider<EndpointConfig> corvetteSdkProvider;
   private final Provider<Scheduler> schedulerProvider;
   private final Provider<CustomerOnboarder> customerOnboardingProvider;
   /**
    * Supplies the SplunkLogger that ends up in the service's sessionStore field.
    */
   private final Provider<SplunkLogger> sessionStoreProvider;

   public CorvetteSetupPresenterFactory(Provider<EndpointConfig> corvetteSdkProvider, Provider<Scheduler> schedulerProvider, Provider<CustomerOnboarder> customerOnboardingProvider, Provider<SplunkLogger> sessionStoreProvider) {
      this.corvetteSdkProvider = corvetteSdkProvider;
      this.schedulerProvider = schedulerProvider;
      this.customerOnboardingProvider = customerOnboardingProvider;
      this.sessionStoreProvider = sessionStoreProvider;
   }

   @Override
   public OnboardingServiceImpl get() {
      // The instance has no dependencies until the four calls below finish, and it is returned
      // only after them.
      OnboardingServiceImpl instance = newInstance();
      CorvetteSetupPresenterMembersInjector.injectSdk(instance, this.corvetteSdkProvider.get());
      CorvetteSetupPresenterMembersInjector.injectScheduler(instance, this.schedulerProvider.get());
      CorvetteSetupPresenterMembersInjector.injectOnboarding(instance, this.customerOnboardingProvider.get());
      CorvetteSetupPresenterMembersInjector.injectEvents(instance, this.sessionStoreProvider.get());
      return instance;
   }

   public static CorvetteSetupPresenterFactory create(Provider<EndpointConfig> corvetteSdkProvider, Provider<Scheduler> schedulerProvider, Provider<CustomerOnboarder> customerOnboardingProvider, Provider<SplunkLogger> sessionStoreProvider) {
      return new CorvetteSetupPresenterFactory(corvetteSdkProvider, schedulerProvider, customerOnboardingProvider, sessionStoreProvider);
   }

   public static OnboardingServiceImpl newInstance() {
      return new OnboardingServiceImpl();
   }
}
