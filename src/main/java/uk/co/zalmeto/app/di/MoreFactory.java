/*
 * Supplies a LogOutDialog for Dagger by calling AppModule.provideLogoutDialog on each get, and a
 * null return raises a NullPointerException instead of reaching the caller.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.vertical.more.LogOutDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreFactory implements Factory<LogOutDialog> {
  private final AppModule module;

  public MoreFactory(AppModule module) {
    this.module = module;
  }

  public static MoreFactory create(AppModule module) {
    return new MoreFactory(module);
  }

  @Override
  public LogOutDialog get() {
    return provideMore(module);
  }

  /**
   * This factory caches nothing, so each call returns whatever the module hands back.
   */
  public static LogOutDialog provideMore(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogoutDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
