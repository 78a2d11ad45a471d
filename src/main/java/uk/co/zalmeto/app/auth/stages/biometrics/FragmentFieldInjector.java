/*
 * Static helpers assign each of FingerprintFrag's three @Inject fields from a supplied value. They
 * can reach those fields because the fields are package-private and the helpers share the package.
 */
package uk.co.zalmeto.app.auth.stages.biometrics;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;

public final class FragmentFieldInjector {
  public static void injectKeyStore(FingerprintFrag instance, AnalyticsTracker keyStore) {
    instance.keyStore = keyStore;
  }

  public static void injectAuthManager(FingerprintFrag instance, AnalyticsEvents authManager) {
    instance.authManager = authManager;
  }

  public static void injectPresenter(FingerprintFrag instance, FingerprintPresenter presenter) {
    instance.presenter = presenter;
  }
}
