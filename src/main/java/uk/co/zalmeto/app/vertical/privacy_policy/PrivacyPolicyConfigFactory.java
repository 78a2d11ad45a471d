/*
 * Dagger factory whose get returns a new PrivacyPolicyConfig each call, without setting its
 * repository field.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

public final class PrivacyPolicyConfigFactory implements dagger.internal.Factory<PrivacyPolicyConfig> {
  public static PrivacyPolicyConfig newInstance() {
    return new PrivacyPolicyConfig();
  }

  @Override
  public PrivacyPolicyConfig get() {
    return newInstance();
  }
}
