/*
 * Creates settings presenters with the no-argument constructor. The three injected fields stay
 * null until the members injector sets them.
 */
package uk.co.zalmeto.app.vertical.settings;

import dagger.internal.Factory;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    return newInstance();
  }

  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
