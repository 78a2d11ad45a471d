/*
 * Creates ForceUpgradeRepository instances and fills their two fields from the providers it holds.
 * get() builds a fully injected repository on each call, while newInstance() returns one whose
 * fields are still null.
 */
package uk.co.zalmeto.app.vertical.upgrade;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ForceUpgradeRepositoryFactory implements Factory<ForceUpgradeRepository> {
  private final Provider<ContentRepository> apiServiceProvider;

  private final Provider<UserDataHelper> appConfigProvider;

  public ForceUpgradeRepositoryFactory(
      Provider<ContentRepository> apiServiceProvider,
      Provider<UserDataHelper> appConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Each call asks both providers again, so whether repositories share dependencies depends on
   * those providers. Fields are set after construction, so the constructor cannot use them.
   */
  @Override
  public ForceUpgradeRepository get() {
    ForceUpgradeRepository instance = newInstance();
    ForceUpgradeRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    ForceUpgradeRepositoryInjector.injectAppConfig(instance, appConfigProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; neither is called until get() runs.
   */
  public static ForceUpgradeRepositoryFactory create(
      Provider<ContentRepository> apiServiceProvider,
      Provider<UserDataHelper> appConfigProvider) {
    return new ForceUpgradeRepositoryFactory(apiServiceProvider, appConfigProvider);
  }

  /** Creates a ForceUpgradeRepository without injecting its fields. */
  public static ForceUpgradeRepository newInstance() {
    return new ForceUpgradeRepository();
  }
}
