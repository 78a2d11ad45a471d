/*
 * Static setters that each write one dependency of a NotificationsPresenter into a field;
 * NotificationsViewModelFactory.get calls all six in turn. Method names do not match the fields:
 * injectEvents fills customerHelper, injectStore fills notificationsModel, injectRepository fills
 * notificationsSettings and injectMainScheduler fills uiScheduler. None of them checks for null.
 */
package uk.co.zalmeto.app.vertical.notifications;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.preferences.JourneyProvider;

public final class NotificationsViewModelInjector {
  public static void injectEvents(NotificationsPresenter instance, JourneyProvider events) {
    instance.customerHelper = events;
  }

  public static void injectHandler(NotificationsPresenter instance, AnalyticsEvents handler) {
    instance.experianAnalytics = handler;
  }

  public static void injectIoScheduler(NotificationsPresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectStore(NotificationsPresenter instance, NotificationsModel store) {
    instance.notificationsModel = store;
  }

  public static void injectRepository(NotificationsPresenter instance,
      NotificationSettings repository) {
    instance.notificationsSettings = repository;
  }

  public static void injectMainScheduler(NotificationsPresenter instance,
      Scheduler mainScheduler) {
    instance.uiScheduler = mainScheduler;
  }
}
