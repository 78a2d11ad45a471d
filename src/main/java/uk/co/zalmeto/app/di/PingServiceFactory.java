/*
 * Supplies a ServiceReachability for Dagger by passing a PingRepository to
 * AppModule.providePingService. The repository is requested from its provider only inside get, so
 * building the factory does not resolve it. A null from the module becomes a NullPointerException
 * with a fixed message.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.gate.ServiceReachability;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PingServiceFactory implements Factory<ServiceReachability> {
  private final AppModule module;
  private final Provider<PingRepository> pingServiceProvider;

  public PingServiceFactory(AppModule module, Provider<PingRepository> pingServiceProvider) {
    this.module = module;
    this.pingServiceProvider = pingServiceProvider;
  }

  public static PingServiceFactory create(AppModule module,
      Provider<PingRepository> pingServiceProvider) {
    return new PingServiceFactory(module, pingServiceProvider);
  }

  @Override
  public ServiceReachability get() {
    return providePingService(module, pingServiceProvider.get());
  }

  /**
   * This method can be called directly when a PingRepository is already available.
   */
  public static ServiceReachability providePingService(AppModule instance,
      PingRepository pingService) {
    return Preconditions.checkNotNull(
        instance.providePingService(pingService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
