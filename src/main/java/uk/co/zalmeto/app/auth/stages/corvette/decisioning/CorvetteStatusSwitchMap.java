/*
 * Maps each CorvetteLoginStatus ordinal to a fixed case index that switches over the status can
 * use.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

import uk.co.zalmeto.app.auth.stages.corvette.CorvetteLoginStatus;

// Lookup from status ordinal to case index for switches over CorvetteStatus
public final class CorvetteStatusSwitchMap {
   /**
    * Sized to the enum's constant count; any constant not set below keeps Java's default 0, which
    * matches none of the indices 1 to 4.
    */
   public static final int[] $SwitchMap$uk$co$experian$app$auth$stages$corvette$CorvetteStatus = new int[CorvetteLoginStatus.values().length];

   static {
      // Indexed by ordinal, so STATUS_DUP_USER's slot holds 3 wherever that constant sits in the
      // enum.
      $SwitchMap$uk$co$experian$app$auth$stages$corvette$CorvetteStatus[CorvetteLoginStatus.STATUS_LOGIN_SUBSCRIPTION.ordinal()] = 1;
      $SwitchMap$uk$co$experian$app$auth$stages$corvette$CorvetteStatus[CorvetteLoginStatus.STATUS_LOGIN_OFFER.ordinal()] = 2;
      $SwitchMap$uk$co$experian$app$auth$stages$corvette$CorvetteStatus[CorvetteLoginStatus.STATUS_DUP_USER.ordinal()] = 3;
      $SwitchMap$uk$co$experian$app$auth$stages$corvette$CorvetteStatus[CorvetteLoginStatus.STATUS_OTHER.ordinal()] = 4;
   }
}
