/*
 * Supplies the StartupActionSource for Dagger by passing eight dependencies, each taken from its
 * own Provider, to AppModule.provideStartupChecker. The constructor and create only store the
 * module and providers, so nothing is resolved until get runs. Each get asks every provider for a
 * value and hands them to the static provideAggregateState, which rejects a null result. That
 * static method can also be called directly when the dependencies are already at hand, skipping
 * the providers.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.gate.DeviceCheck;
import uk.co.zalmeto.app.gate.ForceUpgradeWatcher;
import uk.co.zalmeto.app.gate.LoginRequirement;
import uk.co.zalmeto.app.gate.ServiceReachability;
import uk.co.zalmeto.app.gate.StartupActionSource;
import uk.co.zalmeto.app.gate.StartupStateChecker;
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregateStateFactory implements Factory<StartupActionSource> {
  private final AppModule module;
  /**
   * Each provider field is typed to one startup dependency, and get reads them in the order that
   * provideStartupChecker declares its parameters.
   */
  private final Provider<DeviceCheck> sessionProvider;
  private final Provider<ForceUpgradeWatcher> upgradeProvider;
  private final Provider<StartupStateChecker> settingsProvider;
  private final Provider<ServiceReachability> pingProvider;
  private final Provider<LoginRequirement> prefsProvider;
  private final Provider<AppRestartState> notificationsProvider;
  private final Provider<UserUpdatedFlagRepository> storeProvider;
  private final Provider<SplunkLogger> corvetteConfigProvider;

  public AggregateStateFactory(AppModule module, Provider<DeviceCheck> sessionProvider,
      Provider<ForceUpgradeWatcher> upgradeProvider, Provider<StartupStateChecker> settingsProvider,
      Provider<ServiceReachability> pingProvider, Provider<LoginRequirement> prefsProvider,
      Provider<AppRestartState> notificationsProvider,
      Provider<UserUpdatedFlagRepository> storeProvider,
      Provider<SplunkLogger> corvetteConfigProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.upgradeProvider = upgradeProvider;
    this.settingsProvider = settingsProvider;
    this.pingProvider = pingProvider;
    this.prefsProvider = prefsProvider;
    this.notificationsProvider = notificationsProvider;
    this.storeProvider = storeProvider;
    this.corvetteConfigProvider = corvetteConfigProvider;
  }

  public static AggregateStateFactory create(AppModule module,
      Provider<DeviceCheck> sessionProvider, Provider<ForceUpgradeWatcher> upgradeProvider,
      Provider<StartupStateChecker> settingsProvider, Provider<ServiceReachability> pingProvider,
      Provider<LoginRequirement> prefsProvider, Provider<AppRestartState> notificationsProvider,
      Provider<UserUpdatedFlagRepository> storeProvider,
      Provider<SplunkLogger> corvetteConfigProvider) {
    return new AggregateStateFactory(module, sessionProvider, upgradeProvider, settingsProvider,
        pingProvider, prefsProvider, notificationsProvider, storeProvider, corvetteConfigProvider);
  }

  @Override
  public StartupActionSource get() {
    // Java evaluates these arguments left to right, so on every call the providers are queried in
    // this exact order, DeviceCheck first and SplunkLogger last.
    return provideAggregateState(module, sessionProvider.get(), upgradeProvider.get(),
        settingsProvider.get(), pingProvider.get(), prefsProvider.get(), notificationsProvider.get(),
        storeProvider.get(), corvetteConfigProvider.get());
  }

  public static StartupActionSource provideAggregateState(AppModule instance,
      DeviceCheck session, ForceUpgradeWatcher upgradeChecker, StartupStateChecker fullSettings,
      ServiceReachability pingService, LoginRequirement utils,
      AppRestartState notificationsSettings, UserUpdatedFlagRepository store,
      SplunkLogger corvetteConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null StartupActionSource.
    return Preconditions.checkNotNull(
        instance.provideStartupChecker(session, upgradeChecker, fullSettings, pingService, utils,
            notificationsSettings, store, corvetteConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
