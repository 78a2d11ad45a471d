/*
 * Supplies PreferencesStore: get() takes a Context from contextProvider and passes it to
 * AppModule.newStorage, which wraps it in a SharedPreferencesStore. newStorage's parameter is
 * qualified @Named("appContext"), so that is the binding the Context should come from; the factory
 * keeps no store between calls.
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public final class ProvideStorageFactory implements Factory<PreferencesStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideStorage(module, contextProvider.get());
  }

  public static ProvideStorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideStorageFactory(module, contextProvider);
  }

  public static PreferencesStore provideStorage(AppModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.newStorage(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
