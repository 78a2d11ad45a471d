/*
 * Static setters that write the alerts viewer, the Rx scheduler and the user data helper straight
 * into an AlertDetailPresenter's fields; each setter only assigns and does no checking.
 */
package uk.co.zalmeto.app.alerts.detail;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.corvettesdk.alerts.AlertViewer;
import uk.co.zalmeto.corvettesdk.summary.model.event.Event;

public final class AlertsStateBinder {
  public static <E extends Event> void setAlerts(AlertDetailPresenter<E> state, AlertViewer alerts) {
    state.alertsService = alerts;
  }

  public static <E extends Event> void setScheduler(AlertDetailPresenter<E> state, Scheduler scheduler) {
    state.scheduler = scheduler;
  }

  public static <E extends Event> void setSettings(AlertDetailPresenter<E> state,
		  UserDataHelper settings) {
    state.userDataHelper = settings;
  }
}
