/*
 * Dagger factory that returns the scheduler from SchedulerProvider.singletonMainThreadScheduler.
 * The static provideScheduler throws a NullPointerException with the given message if that
 * scheduler is null, and create wraps the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSingletonMainThreadSchedulerFactory implements Factory<Scheduler> {

  private final SchedulerProvider module;

  public ProvideSingletonMainThreadSchedulerFactory(SchedulerProvider module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Asks the SchedulerProvider again on every call; this factory does no caching of its own.
    return provideScheduler(module);
  }

  public static ProvideSingletonMainThreadSchedulerFactory create(SchedulerProvider module) {
    return new ProvideSingletonMainThreadSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(SchedulerProvider schedulerProvider) {
    Scheduler scheduler = schedulerProvider.singletonMainThreadScheduler();
    return Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
  }
}
