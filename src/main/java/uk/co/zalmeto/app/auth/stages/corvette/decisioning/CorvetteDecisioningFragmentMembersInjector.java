/*
 * Hands a CorvetteDecisioningPresenter to a CorvetteDecisioningFragment by writing it straight
 * into the fragment's field.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

public final class CorvetteDecisioningFragmentMembersInjector {
   public static void injectModel(CorvetteDecisioningFragment instance, CorvetteDecisioningPresenter presenter) {
      instance.corvetteDecisioningPresenter = presenter;
   }
}
