/*
 * Static setters that fill five fields of an IdaasLoginPresenter: an AnalyticsTracker, an app-side
 * EndpointConfig, an IdaasCookieStore, a SplunkLogger and a UserDataHelper. Each writes its field
 * directly, and none depends on another.
 */
package uk.co.zalmeto.app.auth.stages.idaas;

import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class IdaasWebViewModelMembersInjector {
   public static void injectDialog(IdaasLoginPresenter instance, AnalyticsTracker analytics) {
      instance.analytics = analytics;
   }

   /**
    * This EndpointConfig is the app's uk.co.zalmeto.app.auth.data.model type, not the corvettesdk
    * class the corvette presenters receive.
    */
   public static void injectModel(IdaasLoginPresenter instance, EndpointConfig idaasConfig) {
      instance.idaasConfig = idaasConfig;
   }

   public static void injectCookies(IdaasLoginPresenter instance, IdaasCookieStore idaasCookieManager) {
      instance.idaasCookieManager = idaasCookieManager;
   }

   public static void injectEvents(IdaasLoginPresenter instance, SplunkLogger splunk) {
      instance.splunk = splunk;
   }

   public static void injectLogger(IdaasLoginPresenter instance, UserDataHelper appSettings) {
      instance.appSettings = appSettings;
   }
}
