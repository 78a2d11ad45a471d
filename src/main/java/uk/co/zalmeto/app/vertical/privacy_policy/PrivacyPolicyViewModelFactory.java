/*
 * Dagger factory whose get builds a new PrivacyPolicyViewModel each time, leaving its config field
 * unset.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

public final class PrivacyPolicyViewModelFactory implements dagger.internal.Factory<PrivacyPolicyViewModel> {
  public static PrivacyPolicyViewModel newInstance() {
    return new PrivacyPolicyViewModel();
  }

  @Override
  public PrivacyPolicyViewModel get() {
    return newInstance();
  }
}
