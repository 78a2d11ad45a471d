/*
 * Dependency-free Dagger factory for SessionSettings. The JVM creates the single shared factory
 * only when getInstance() first loads the holder class, and get() always builds a fresh
 * SessionSettings.
 */
package uk.co.zalmeto.corvettesdk.flow;

import dagger.internal.Factory;

public final class SessionSettingsFactory implements Factory<SessionSettings> {
  @Override
  public SessionSettings get() {
    return newInstance();
  }

  public static SessionSettingsFactory getInstance() {
    return SessionSettingsFactory.InstanceHolder.INSTANCE;
  }

  public static SessionSettings newInstance() {
    return new SessionSettings();
  }

  private static final class InstanceHolder {
    private static final SessionSettingsFactory INSTANCE = new SessionSettingsFactory();
  }
}
