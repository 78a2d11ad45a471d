/*
 * Assigns each injected PinService field from outside the class. The fields are public so that
 * these static setters can reach them.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PinServiceInjector {
  /**
   * Each setter is a plain assignment with no null check, so the value from the provider is stored
   * as given, and the order of the calls does not matter.
   */
  public static void injectPinApi(PinService instance, Pin$Api pinApi) {
    instance.pinApi = pinApi;
  }

  public static void injectTokenStore(PinService instance, SessionTokens tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectDeviceStore(PinService instance, AuthPreferences deviceStore) {
    instance.deviceStore = deviceStore;
  }

  public static void injectAnalytics(PinService instance, SplunkLogger analytics) {
    instance.analytics = analytics;
  }
}
