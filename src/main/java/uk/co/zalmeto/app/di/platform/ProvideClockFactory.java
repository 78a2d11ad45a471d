/*
 * Supplies the DateProvider from AppModule.newClock. The factory holds only the module and keeps
 * no provider between calls, and a null result fails checkNotNull with a NullPointerException.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.utils.DateProvider;

public final class ProvideClockFactory implements Factory<DateProvider> {
  private final AppModule module;

  public ProvideClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateProvider get() {
    return provideClock(module);
  }

  public static ProvideClockFactory create(AppModule module) {
    return new ProvideClockFactory(module);
  }

  public static DateProvider provideClock(AppModule instance) {
    return Preconditions.checkNotNull(instance.newClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
