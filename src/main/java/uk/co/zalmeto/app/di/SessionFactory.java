/*
 * Supplies a DeviceCheck for Dagger by calling AppModule.provideRootedChecker on each get, and
 * this factory needs no dependencies of its own.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.gate.DeviceCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<DeviceCheck> {
  private final AppModule module;

  public SessionFactory(AppModule module) {
    this.module = module;
  }

  public static SessionFactory create(AppModule module) {
    return new SessionFactory(module);
  }

  @Override
  public DeviceCheck get() {
    return provideSession(module);
  }

  public static DeviceCheck provideSession(AppModule instance) {
    // A null DeviceCheck is refused here with a NullPointerException, so injected callers always
    // get a value.
    return Preconditions.checkNotNull(
        instance.provideRootedChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
