/*
 * Supplies the FirebaseRemoteConfig for Dagger by calling AppModule.provideRemoteConfig each time
 * get runs, with no arguments and no caching in this factory.
 */
package uk.co.zalmeto.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {

  private final AppModule module;

  public RemoteConfigFactory(AppModule module ) {
    this.module = module;
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }

  /**
   * checkNotNull makes a null config fail here with a NullPointerException rather than later, at
   * its first use.
   */
  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
