/*
 * Supplies UserDataHelper from AppModule.newSession, which constructs a new one on each call. This
 * factory does not cache it, so the sharing that the @Singleton binding gives is not done here.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ProvideSessionFactory implements Factory<UserDataHelper> {
  private final AppModule module;

  public ProvideSessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDataHelper get() {
    return provideSession(module);
  }

  public static ProvideSessionFactory create(AppModule module) {
    return new ProvideSessionFactory(module);
  }

  public static UserDataHelper provideSession(AppModule instance) {
    return Preconditions.checkNotNull(instance.newSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
