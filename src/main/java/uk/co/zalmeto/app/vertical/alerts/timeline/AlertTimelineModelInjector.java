/*
 * Assigns the supplied UserDataHelper to an AlertTimelinePresenter's userDataHelper field.
 */
package uk.co.zalmeto.app.vertical.alerts.timeline;

import uk.co.zalmeto.app.utils.UserDataHelper;

public final class AlertTimelineModelInjector {
  public static void injectSession(AlertTimelinePresenter instance, UserDataHelper session) {
    instance.userDataHelper = session;
  }
}
