package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;

/**
 * Sets corvetteSharedLoginData only; this is the sole field the updater receives here.
 */
public final class InterstitialDialogMembersInjector {
   public static void injectFlow(OnboardingStateUpdater instance, CorvetteSharedLoginData flow) {
      instance.corvetteSharedLoginData = flow;
   }
}
