/*
 * Supplies IncentiveState: get() takes a PreferencesStore from storageProvider and passes it to
 * AppModule.newPreferenceStore, which wraps it in a StoredIncentiveState. The store is resolved
 * again on each call, and a null result is rejected by checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.preferences.IncentiveState;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public final class ProvideRecordStoreFactory implements Factory<IncentiveState> {
  private final AppModule module;

  private final Provider<PreferencesStore> storageProvider;

  public ProvideRecordStoreFactory(AppModule module,
      Provider<PreferencesStore> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public IncentiveState get() {
    return provideRecordStore(module, storageProvider.get());
  }

  public static ProvideRecordStoreFactory create(AppModule module,
      Provider<PreferencesStore> storageProvider) {
    return new ProvideRecordStoreFactory(module, storageProvider);
  }

  /**
   * The static form builds the value from a store that is already resolved, without creating a
   * factory.
   */
  public static IncentiveState provideRecordStore(AppModule instance, PreferencesStore store) {
    return Preconditions.checkNotNull(instance.newPreferenceStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
