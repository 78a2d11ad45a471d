/*
 * Gives a TermsAndConditionsFragment its OnboardingActionDispatcher by writing it into the
 * presenter field.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

public final class TermsAndConditionsFragmentMembersInjector {
   public static void injectModel(TermsAndConditionsFragment instance, OnboardingActionDispatcher model) {
      instance.presenter = model;
   }
}
