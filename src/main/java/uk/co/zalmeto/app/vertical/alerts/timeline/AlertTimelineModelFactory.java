package uk.co.zalmeto.app.vertical.alerts.timeline;

import g.c.c;

/**
 * Builds a presenter with no arguments, so it starts with no session set.
 */
public final class AlertTimelineModelFactory implements c<AlertTimelinePresenter> {
  public static AlertTimelinePresenter newInstance() {
    return new AlertTimelinePresenter();
  }
}
