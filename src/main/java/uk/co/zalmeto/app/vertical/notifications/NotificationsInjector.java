/*
 * Assigns an analytics handler and a NotificationsPresenter into fields of a
 * NotificationsFragment; each method sets exactly one field and nothing more.
 */
package uk.co.zalmeto.app.vertical.notifications;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;

public final class NotificationsInjector {
  public static void injectHandler(NotificationsFragment instance, AnalyticsEvents handler) {
    instance.experianAnalytics = handler;
  }

  public static void injectViewModel(NotificationsFragment instance,
      NotificationsPresenter viewModel) {
    instance.notificationsPresenter = viewModel;
  }
}
