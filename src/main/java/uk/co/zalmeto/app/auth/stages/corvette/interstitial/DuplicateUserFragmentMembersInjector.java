/*
 * Gives a DuplicateUserFragment its OnboardingStateUpdater by writing it into the presenter field.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

public final class DuplicateUserFragmentMembersInjector {
   public static void injectDialog(DuplicateUserFragment instance, OnboardingStateUpdater dialog) {
      instance.presenter = dialog;
   }
}
