/*
 * Supplies a ForceUpgradeWatcher for Dagger from AppModule.provideForceUpgradeChecker, given a
 * ForceUpgradeRepository and two Scheduler values. The two schedulers share one type, so the only
 * thing that tells them apart is which provider field holds each one. Keeping the same order
 * through the constructor, get and the static method is what keeps ioScheduler and mainScheduler
 * from trading places.
 */
package uk.co.zalmeto.app.di;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.gate.ForceUpgradeWatcher;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeCoordinatorFactory implements Factory<ForceUpgradeWatcher> {
  private final AppModule module;
  private final Provider<ForceUpgradeRepository> upgradeProvider;
  /**
   * These two providers have the same type, and whoever calls create decides which binding fills
   * each. Passing them in the wrong order would still compile but would hand the module swapped
   * schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;

  public UpgradeCoordinatorFactory(AppModule module,
      Provider<ForceUpgradeRepository> upgradeProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.upgradeProvider = upgradeProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static UpgradeCoordinatorFactory create(AppModule module,
      Provider<ForceUpgradeRepository> upgradeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new UpgradeCoordinatorFactory(module, upgradeProvider, ioSchedulerProvider,
        mainSchedulerProvider);
  }

  @Override
  public ForceUpgradeWatcher get() {
    return provideUpgradeCoordinator(module, upgradeProvider.get(), ioSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static ForceUpgradeWatcher provideUpgradeCoordinator(AppModule instance,
      ForceUpgradeRepository upgradeRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
    return Preconditions.checkNotNull(
        instance.provideForceUpgradeChecker(upgradeRepository, ioScheduler, mainScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
