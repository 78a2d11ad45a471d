/*
 * Dagger factory that returns the scheduler from SchedulerProvider.ioScheduler. The static
 * provideScheduler throws a NullPointerException with the given message when that scheduler is
 * null, and create wraps the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideIoSchedulerFactory implements Factory<Scheduler> {

  private final SchedulerProvider module;

  public ProvideIoSchedulerFactory(SchedulerProvider module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Asks the SchedulerProvider on every call; this factory holds no scheduler itself.
    return provideScheduler(module);
  }

  public static ProvideIoSchedulerFactory create(SchedulerProvider module) {
    return new ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(SchedulerProvider schedulerProvider) {
    Scheduler scheduler = schedulerProvider.ioScheduler();
    return Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
  }
}
