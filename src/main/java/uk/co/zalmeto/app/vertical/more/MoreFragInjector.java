/*
 * Static setters that each write one dependency straight into a field of a MoreFrag, with no null
 * checks, so an injection graph can fill the fragment after it exists. Parameter and method names
 * often differ from the target field: setTracker fills cacheHelper, setResultStore fills
 * corvetteSdkHelper and setAnalytics fills upsellController. Go by the field name when changing
 * them.
 */
package uk.co.zalmeto.app.vertical.more;

import uk.co.zalmeto.app.navigation.UpsellView;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.tracking.Trackable;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class MoreFragInjector {
  public static void setSession(MoreFrag instance, EndpointConfig session) {
    instance.corvetteSdk = session;
  }

  public static void setTracker(MoreFrag instance, Trackable tracker) {
    instance.cacheHelper = tracker;
  }

  public static void setNavigator(MoreFrag instance, LogOutDialog navigator) {
    instance.logOutDialog = navigator;
  }

  public static void setPresenter(MoreFrag instance, MorePresenter presenter) {
    instance.morePresenter = presenter;
  }

  public static void setResultStore(MoreFrag instance, SplunkLogger resultStore) {
    instance.corvetteSdkHelper = resultStore;
  }

  public static void setAnalytics(MoreFrag instance, UpsellView analytics) {
    instance.upsellController = analytics;
  }

  public static void setPreferences(MoreFrag instance, UserDataHelper preferences) {
    instance.dataHelper = preferences;
  }
}
