/*
 * Writes the given view model into the fragment's viewModel field, which getPresenter returns.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

public final class PrivacyPolicyFragInjector {
  public static void injectViewModel(PrivacyPolicyFrag instance, PrivacyPolicyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
