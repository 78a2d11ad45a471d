/*
 * Builds the TipRepository binding: get() pulls a PreferencesStore from its provider and hands it
 * to AppModule.newCacheStore through the static provideCacheStore, which rejects a null result.
 * The factory keeps no instance between calls, so each get() runs the module method again.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.app.utils.preferences.TipRepository;

public final class ProvideCacheStoreFactory implements Factory<TipRepository> {
  private final AppModule module;

  private final Provider<PreferencesStore> storageProvider;

  public ProvideCacheStoreFactory(AppModule module,
      Provider<PreferencesStore> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public TipRepository get() {
    // The store is resolved at call time, not at construction, so building the factory does not
    // force the PreferencesStore to exist yet.
    return provideCacheStore(module, storageProvider.get());
  }

  public static ProvideCacheStoreFactory create(AppModule module,
      Provider<PreferencesStore> storageProvider) {
    return new ProvideCacheStoreFactory(module, storageProvider);
  }

  public static TipRepository provideCacheStore(AppModule instance, PreferencesStore store) {
    return Preconditions.checkNotNull(instance.newCacheStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
