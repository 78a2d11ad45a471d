/*
 * Supplies UserUpdatedFlagRepository by calling AppModule.newCache, which needs no dependencies,
 * so the factory holds only the module. create and the static provideRepository offer the same
 * path, and a null result fails checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository;

public final class ProvideRepositoryFactory implements Factory<UserUpdatedFlagRepository> {
  private final AppModule module;

  public ProvideRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserUpdatedFlagRepository get() {
    return provideRepository(module);
  }

  public static ProvideRepositoryFactory create(AppModule module) {
    return new ProvideRepositoryFactory(module);
  }

  public static UserUpdatedFlagRepository provideRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.newCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
