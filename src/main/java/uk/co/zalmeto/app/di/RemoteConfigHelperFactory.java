/*
 * Supplies the FeatureFlagProvider for Dagger by passing a SplunkLogger and a FirebaseRemoteConfig
 * to AppModule.provideRemoteConfigHelper. Both values come from providers that are only queried
 * inside get, so the remote config is obtained only when a FeatureFlagProvider is requested. The
 * static method applies the same null rule, so a null from the module throws a
 * NullPointerException with the message below.
 */
package uk.co.zalmeto.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigHelperFactory implements Factory<FeatureFlagProvider> {
  private final AppModule module;
  private final Provider<SplunkLogger> corvetteConfigProvider;
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigHelperFactory(AppModule module,
      Provider<SplunkLogger> corvetteConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.corvetteConfigProvider = corvetteConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigHelperFactory create(AppModule module,
      Provider<SplunkLogger> corvetteConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigHelperFactory(module, corvetteConfigProvider, remoteConfigProvider);
  }

  @Override
  public FeatureFlagProvider get() {
    // The logger is requested before the remote config, following the module method's parameter
    // order, and because the two types differ a swapped argument would not compile.
    return provideRemoteConfigHelper(module, corvetteConfigProvider.get(), remoteConfigProvider.get());
  }

  public static FeatureFlagProvider provideRemoteConfigHelper(AppModule instance,
      SplunkLogger corvetteConfig, FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigHelper(corvetteConfig, remoteConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
