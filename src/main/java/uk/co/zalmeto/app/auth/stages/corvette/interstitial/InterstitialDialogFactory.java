package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

import dagger.internal.Factory;

/**
 * Each get call yields a new OnboardingStateUpdater with corvetteSharedLoginData still unset.
 */
public final class InterstitialDialogFactory implements Factory<OnboardingStateUpdater> {
   public static OnboardingStateUpdater newInstance() {
      return new OnboardingStateUpdater();
   }

   public OnboardingStateUpdater get() {
      return newInstance();
   }
}
