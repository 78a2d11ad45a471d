/*
 * Assigns the PrivacyPolicyConfig that getPresenter returns into the view model's config field.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

public final class PrivacyPolicyViewModelInjector {
  public static void injectConfig(PrivacyPolicyViewModel instance, PrivacyPolicyConfig config) {
    instance.config = config;
  }
}
