/*
 * Static helpers that write dependencies into MorePresenter fields after construction. The
 * analytics events go into analytics, the link presenter into externalLinkPresenter and the
 * notification settings into configuration. Each helper sets one field, with no null check.
 */
package uk.co.zalmeto.app.vertical.more;

import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;

public final class MorePresenterInjector {
  public static void injectHandler(MorePresenter instance, AnalyticsEvents handler) {
    instance.analytics = handler;
  }

  public static void injectRetainer(MorePresenter instance,
      ExternalLinkPresenter<ExternalLinkView> retainer) {
    instance.externalLinkPresenter = retainer;
  }

  public static void injectStore(MorePresenter instance, NotificationSettings store) {
    instance.configuration = store;
  }
}
