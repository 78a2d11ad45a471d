/*
 * Supplies a new OnboardingActionDispatcher on every get call, built with no arguments and with no
 * fields set.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

import dagger.internal.Factory;

public final class TermsAndConditionsModelFactory implements Factory<OnboardingActionDispatcher> {
   public static OnboardingActionDispatcher newInstance() {
      return new OnboardingActionDispatcher();
   }

   public OnboardingActionDispatcher get() {
      return newInstance();
   }
}
