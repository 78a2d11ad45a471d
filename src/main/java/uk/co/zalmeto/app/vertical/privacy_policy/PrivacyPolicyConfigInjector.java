/*
 * Writes the ContentRepository that PrivacyPolicyConfig.createRequest hands back straight into its
 * repository field.
 */
package uk.co.zalmeto.app.vertical.privacy_policy;

import uk.co.zalmeto.app.cms.ContentRepository;

public final class PrivacyPolicyConfigInjector {
  public static void injectRepository(PrivacyPolicyConfig instance,
      ContentRepository repository) {
    instance.repository = repository;
  }
}
