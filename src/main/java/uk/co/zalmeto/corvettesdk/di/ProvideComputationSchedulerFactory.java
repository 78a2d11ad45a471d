/*
 * Dagger factory that returns the scheduler from SchedulerProvider.computationScheduler, throwing
 * a NullPointerException with the given message if it is null. It has no static create, so callers
 * use the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideComputationSchedulerFactory implements Factory<Scheduler> {

  private final SchedulerProvider module;

  public ProvideComputationSchedulerFactory(SchedulerProvider module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Asks the SchedulerProvider again on every call; this factory keeps no scheduler.
    return provideScheduler(module);
  }

  public static Scheduler provideScheduler(SchedulerProvider schedulerProvider) {
    Scheduler scheduler = schedulerProvider.computationScheduler();

    return Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
  }
}
