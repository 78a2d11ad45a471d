/*
 * Hands an AnalyticsTracker to a BlockedUserFragment by writing it into the fragment's tracker
 * field.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial;

import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;

public final class BlockedUserFragmentMembersInjector {
   public static void injectDialog(BlockedUserFragment instance, AnalyticsTracker dialog) {
      instance.tracker = dialog;
   }
}
