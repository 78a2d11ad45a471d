/*
 * Writes a CorvetteSharedLoginData into an OnboardingActionDispatcher's corvetteSharedLoginData
 * field, replacing any earlier value.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;

public final class TermsAndConditionsModelMembersInjector {
   public static void injectFlow(OnboardingActionDispatcher instance, CorvetteSharedLoginData corvetteSharedLoginData) {
      instance.corvetteSharedLoginData = corvetteSharedLoginData;
   }
}
