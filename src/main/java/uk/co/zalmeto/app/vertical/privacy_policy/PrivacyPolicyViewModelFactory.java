package uk.co.zalmeto.app.vertical.privacy_policy;

public final class PrivacyPolicyViewModelFactory implements g.c.c<PrivacyPolicyViewModel> {
  public static PrivacyPolicyViewModel newInstance() {
    // The config field stays null until PrivacyPolicyViewModelInjector runs.
    return new PrivacyPolicyViewModel();
  }
}
