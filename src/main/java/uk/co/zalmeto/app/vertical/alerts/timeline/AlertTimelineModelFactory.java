/*
 * Dagger factory whose get and newInstance both build a fresh AlertTimelinePresenter with its
 * no-argument constructor, caching nothing.
 */
package uk.co.zalmeto.app.vertical.alerts.timeline;

import dagger.internal.Factory;

public final class AlertTimelineModelFactory implements Factory<AlertTimelinePresenter> {
  @Override
  public AlertTimelinePresenter get() {
    return newInstance();
  }

  public static AlertTimelinePresenter newInstance() {
    return new AlertTimelinePresenter();
  }
}
