/*
 * Assigns the presenter's three injected fields directly. Each must run before any presenter
 * method that reads that field, because the field is null until then.
 */
package uk.co.zalmeto.app.vertical.settings;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;

public final class SettingsPresenterMembersInjector {
  public static void injectSubscriptionRepository(SettingsPresenter instance,
      NotificationSettings subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectAuthRepository(SettingsPresenter instance,
      AuthPreferences authRepository) {
    instance.authRepository = authRepository;
  }

  /**
   * The analytics collaborator is stored in the field named preferenceStore, which setAutoRenew
   * uses to record toggles.
   */
  public static void injectPreferenceStore(SettingsPresenter instance,
      AnalyticsEvents preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
