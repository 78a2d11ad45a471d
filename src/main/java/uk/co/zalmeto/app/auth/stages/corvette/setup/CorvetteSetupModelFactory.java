/*
 * Supplies a new CorvetteSetupPresenter on each get call, built with no arguments and with no
 * fields set.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup;

import dagger.internal.Factory;

public final class CorvetteSetupModelFactory implements Factory<CorvetteSetupPresenter> {
   public static CorvetteSetupPresenter newInstance() {
      return new CorvetteSetupPresenter();
   }

   public CorvetteSetupPresenter get() {
      return newInstance();
   }
}
