/*
 * Static setters that fill four fields of a CorvetteWebViewPresenter once it has been built with
 * its client id and base URL. They set a KeyValueStore kept as cookieProvider, the endpoint
 * config, an IdaasCookieStore and a SplunkLogger. Each writes its field directly and is
 * independent of the others.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview;

import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore;
import uk.co.zalmeto.app.auth.utils.KeyValueStore;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CorvetteWebViewModelMembersInjector {
   public static void injectUtils(CorvetteWebViewPresenter instance, KeyValueStore cookieProvider) {
      instance.cookieProvider = cookieProvider;
   }

   public static void injectSdk(CorvetteWebViewPresenter instance, EndpointConfig corvetteConfig) {
      instance.corvetteConfig = corvetteConfig;
   }

   public static void injectCookies(CorvetteWebViewPresenter instance, IdaasCookieStore idaasCookieManager) {
      instance.idaasCookieManager = idaasCookieManager;
   }

   public static void injectEvents(CorvetteWebViewPresenter instance, SplunkLogger splunkLogger) {
      instance.splunk = splunkLogger;
   }
}
