/*
 * Dagger factory for SessionManager with no dependencies. One shared factory lives in a lazily
 * initialised holder class, while each get() returns a new SessionManager.
 */
package uk.co.zalmeto.corvettesdk.flow;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return newInstance();
  }

  public static SessionManagerFactory getInstance() {
    return SessionManagerFactory.InstanceHolder.INSTANCE;
  }

  public static SessionManager newInstance() {
    return new SessionManager();
  }

  private static final class InstanceHolder {
    private static final SessionManagerFactory INSTANCE = new SessionManagerFactory();
  }
}
