/*
 * Static helpers that each assign one field of an AlertTimelineFragment: injectModel sets
 * alertPresenter, and injectPreferences sets analytics.
 */
package uk.co.zalmeto.app.vertical.alerts.timeline;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;

public final class AlertTimelineFragmentInjector {
  public static void injectModel(AlertTimelineFragment instance, AlertTimelinePresenter model) {
    instance.alertPresenter = model;
  }

  public static void injectPreferences(AlertTimelineFragment instance,
      AnalyticsEvents preferences) {
    instance.analytics = preferences;
  }
}
