/*
 * Dagger factory that creates a NotificationsPresenter with its no-argument constructor, then
 * fills six fields through NotificationsViewModelInjector. Those fields hold notification
 * settings, analytics, the notifications model, the journey provider and two RxJava schedulers.
 * Each get draws a value from every provider in that order. create only wraps the providers, and
 * newInstance returns a presenter with none of its fields set.
 */
package uk.co.zalmeto.app.vertical.notifications;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.preferences.JourneyProvider;

public final class NotificationsViewModelFactory implements dagger.internal.Factory<NotificationsPresenter> {
  private final Provider<NotificationSettings> settingsProvider;

  private final Provider<AnalyticsEvents> analyticsProvider;

  private final Provider<NotificationsModel> modelProvider;

  private final Provider<JourneyProvider> journeyProvider;

  /**
   * Two providers of the same Scheduler type are told apart only by position. The fifth
   * constructor argument ends up in ioScheduler and the sixth in uiScheduler, so swapping them
   * still compiles but swaps the threads used.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public NotificationsViewModelFactory(Provider<NotificationSettings> settingsProvider,
      Provider<AnalyticsEvents> analyticsProvider, Provider<NotificationsModel> modelProvider,
      Provider<JourneyProvider> journeyProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.modelProvider = modelProvider;
    this.journeyProvider = journeyProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // The fields are set after construction, so nothing in the presenter's constructor can use
    // them.
    NotificationsPresenter instance = newInstance();
    NotificationsViewModelInjector.injectRepository(instance, settingsProvider.get());
    NotificationsViewModelInjector.injectHandler(instance, analyticsProvider.get());
    NotificationsViewModelInjector.injectStore(instance, modelProvider.get());
    NotificationsViewModelInjector.injectEvents(instance, journeyProvider.get());
    NotificationsViewModelInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    NotificationsViewModelInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    return instance;
  }

  public static NotificationsViewModelFactory create(Provider<NotificationSettings> settingsProvider,
      Provider<AnalyticsEvents> analyticsProvider, Provider<NotificationsModel> modelProvider,
      Provider<JourneyProvider> journeyProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new NotificationsViewModelFactory(settingsProvider, analyticsProvider, modelProvider,
        journeyProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static NotificationsPresenter newInstance() {
    return new NotificationsPresenter();
  }
}
