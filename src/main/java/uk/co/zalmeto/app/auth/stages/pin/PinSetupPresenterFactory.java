/*
 * Builds a new PinSetupPresenter on each get() call. It runs the no-argument constructor, then
 * assigns each dependency through static injector methods, taking each value from its provider at
 * that moment. The constructor and create only store the seven providers. The two Scheduler
 * providers go to different injectors: schedulerProvider to PinPresenterInjector.setScheduler, and
 * ioSchedulerProvider to PinPresenterSchedulerInjector.setScheduler.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PinSetupPresenterFactory implements Factory<PinSetupPresenter> {
  private final Provider<PinService> pinServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AuthPreferences> authDataProvider;

  private final Provider<SplunkLogger> analyticsProvider;

  private final Provider<AnalyticsTracker> utilsProvider;

  private final Provider<AnalyticsEvents> settingsProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PinSetupPresenterFactory(Provider<PinService> pinServiceProvider,
      Provider<Scheduler> schedulerProvider, Provider<AuthPreferences> authDataProvider,
      Provider<SplunkLogger> analyticsProvider, Provider<AnalyticsTracker> utilsProvider,
      Provider<AnalyticsEvents> settingsProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.pinServiceProvider = pinServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.authDataProvider = authDataProvider;
    this.analyticsProvider = analyticsProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static PinSetupPresenterFactory create(Provider<PinService> pinServiceProvider,
      Provider<Scheduler> schedulerProvider, Provider<AuthPreferences> authDataProvider,
      Provider<SplunkLogger> analyticsProvider, Provider<AnalyticsTracker> utilsProvider,
      Provider<AnalyticsEvents> settingsProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new PinSetupPresenterFactory(pinServiceProvider, schedulerProvider, authDataProvider, analyticsProvider, utilsProvider, settingsProvider, ioSchedulerProvider);
  }

  /**
   * Builds a bare presenter with none of its dependencies set; get() fills them in afterwards.
   */
  public static PinSetupPresenter newInstance() {
    return new PinSetupPresenter();
  }

  @Override
  public PinSetupPresenter get() {
    // The constructor runs before any dependency is set and only registers the pinText callback,
    // which uses no injected field.
    PinSetupPresenter instance = newInstance();
    PinPresenterInjector.setService(instance, pinServiceProvider.get());
    PinPresenterInjector.setScheduler(instance, schedulerProvider.get());
    PinPresenterInjector.setDataSource(instance, authDataProvider.get());
    // Provider names differ from the setters they feed: analyticsProvider supplies setSdkClient,
    // utilsProvider supplies setAppUtils and settingsProvider supplies setAnalytics.
    PinPresenterInjector.setSdkClient(instance, analyticsProvider.get());
    PinPresenterInjector.setAppUtils(instance, utilsProvider.get());
    PinPresenterInjector.setAnalytics(instance, settingsProvider.get());
    // ioScheduler is declared on PinSetupPresenter itself and is set last, through a separate
    // injector.
    PinPresenterSchedulerInjector.setScheduler(instance, ioSchedulerProvider.get());
    return instance;
  }
}
