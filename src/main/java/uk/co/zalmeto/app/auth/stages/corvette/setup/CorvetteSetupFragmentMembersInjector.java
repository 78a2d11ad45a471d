/*
 * Writes a CorvetteSetupPresenter and an AuthPreferences into a CorvetteSetupFragment, the
 * preferences landing in authData. The two setters are independent and may run in either order.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup;

import uk.co.zalmeto.app.auth.data.AuthPreferences;

public final class CorvetteSetupFragmentMembersInjector {
   public static void injectModel(CorvetteSetupFragment instance, CorvetteSetupPresenter model) {
      instance.corvetteSetupPresenter = model;
   }

   public static void injectRepository(CorvetteSetupFragment instance, AuthPreferences repository) {
      instance.authData = repository;
   }
}
