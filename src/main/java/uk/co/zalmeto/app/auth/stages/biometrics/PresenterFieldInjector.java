/*
 * Static helpers assign each of FingerprintPresenter's five public @Inject fields from a supplied
 * value. The helpers impose no order, but setView and the result handlers read pinStore,
 * authManager and eventTracker. Those fields therefore have to be assigned before a view is
 * attached or a fingerprint result arrives.
 */
package uk.co.zalmeto.app.auth.stages.biometrics;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PresenterFieldInjector {
  public static void injectKeyStore(FingerprintPresenter instance, AnalyticsTracker keyStore) {
    instance.keyStore = keyStore;
  }

  public static void injectLoginRepository(FingerprintPresenter instance,
      SessionTokens loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectPinStore(FingerprintPresenter instance, AuthPreferences pinStore) {
    instance.pinStore = pinStore;
  }

  public static void injectAuthManager(FingerprintPresenter instance, AnalyticsEvents authManager) {
    instance.authManager = authManager;
  }

  public static void injectEventTracker(FingerprintPresenter instance, SplunkLogger eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
