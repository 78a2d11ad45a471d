package uk.co.zalmeto.app.vertical.alerts.timeline;

import dagger.internal.Factory;

/**
 * Builds a presenter with no arguments, so it starts with no session set.
 */
public final class AlertTimelineModelFactory implements Factory<AlertTimelinePresenter> {
  public static AlertTimelinePresenter newInstance() {
    return new AlertTimelinePresenter();
  }
}
