/*
 * Assigns a settings presenter to the settings fragment's presenter field, replacing any earlier
 * value.
 */
package uk.co.zalmeto.app.vertical.settings;

public final class SettingsFragmentMembersInjector {
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.settingsPresenter = presenter;
  }
}
