/*
 * Dagger factory that returns the scheduler from SchedulerProvider.mainThreadScheduler. The static
 * provideScheduler turns a null scheduler into a NullPointerException with the given message, and
 * create is a shortcut for the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Provides the main thread scheduler.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {

  private final SchedulerProvider module;

  public ProvideMainThreadSchedulerFactory(SchedulerProvider module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Goes back to the SchedulerProvider on every call instead of caching its answer.
    return provideScheduler(module);
  }

  public static ProvideMainThreadSchedulerFactory create(SchedulerProvider module) {
    return new ProvideMainThreadSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(SchedulerProvider schedulerProvider) {
    Scheduler scheduler = schedulerProvider.mainThreadScheduler();
    return Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
  }
}
