/*
 * Hands an ErrorFragment a Lazy ErrorPresenter, so the presenter is created only when the fragment
 * first calls get on it.
 */
package uk.co.zalmeto.app.auth.stages.error;

import dagger.Lazy;

public final class ErrorFragmentMembersInjector {
   public static void injectPresenter(ErrorFragment instance, Lazy<ErrorPresenter> errorViewProvider) {
      instance.errorView = errorViewProvider;
   }
}
