/*
 * Dagger factory that builds a TabController by passing the user data helper, the feature flag
 * provider and the analytics events to AppModule.provideMainNavigator. Each get() pulls fresh
 * values from its three providers and calls the module again, so this class keeps no cached
 * instance. A null from the module is rejected with an exception rather than returned.
 */
package uk.co.zalmeto.app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.main.TabController;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;

public final class MainFactory implements dagger.internal.Factory<TabController> {
  private final AppModule module;
  private final Provider<UserDataHelper> sessionProvider;
  private final Provider<FeatureFlagProvider> storeProvider;
  private final Provider<AnalyticsEvents> cryptoProvider;

  public MainFactory(AppModule module, Provider<UserDataHelper> sessionProvider, Provider<FeatureFlagProvider> storeProvider, Provider<AnalyticsEvents> cryptoProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static MainFactory create(AppModule module, Provider<UserDataHelper> sessionProvider, Provider<FeatureFlagProvider> storeProvider, Provider<AnalyticsEvents> cryptoProvider) {
    return new MainFactory(module, sessionProvider, storeProvider, cryptoProvider);
  }

  /**
   * Static form that needs no factory instance. checkNotNull throws with the given message if the
   * module returns null.
   */
  public static TabController provideMain(AppModule instance, UserDataHelper session, FeatureFlagProvider store, AnalyticsEvents crypto) {
    TabController tabController = instance.provideMainNavigator(session, store, crypto);
    Preconditions.checkNotNull(tabController, "Cannot return null from a non-@Nullable @Provides method");
    return tabController;
  }

  @Override
  public TabController get() {
    // Resolves the providers in order on every call and delegates to provideMain.
    return provideMain(module, sessionProvider.get(), storeProvider.get(), cryptoProvider.get());
  }
}
