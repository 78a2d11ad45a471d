/*
 * Sets ForceUpgradeRepository's package-private fields from outside its constructor. The factory
 * calls both setters right after creating each instance.
 */
package uk.co.zalmeto.app.vertical.upgrade;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ForceUpgradeRepositoryInjector {
  public static void injectApiService(
      ForceUpgradeRepository instance, ContentRepository apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppConfig(
      ForceUpgradeRepository instance, UserDataHelper appConfig) {
    instance.appConfig = appConfig;
  }
}
