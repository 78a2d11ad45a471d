/*
 * Supplies an IncentiveState by passing a PreferencesStore, resolved from its provider, to
 * AppModule.newPreferenceStore. get() resolves the store and calls the static method, which throws
 * NullPointerException if the module returns null.
 */
package uk.co.zalmeto.app.di.platform;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.utils.preferences.IncentiveState;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public final class ResourceHelperFactory implements Factory<IncentiveState> {
    /**
     * Stored as a provider so the store is obtained only when get() runs.
     */
    private final Provider<PreferencesStore> preferencesStoreProvider;

    private final AppModule module;

    public ResourceHelperFactory(
            AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider
    ) {
        this.module = module;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static ResourceHelperFactory create(
            AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider
    ) {
        return new ResourceHelperFactory(module, preferencesStoreProvider);
    }

    public static IncentiveState provideResourceHelper(AppModule module, PreferencesStore preferencesStore) {
        return Preconditions.checkNotNull(module.newPreferenceStore(preferencesStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IncentiveState get() {
        // The store is fetched and the module is called again on each request.
        return provideResourceHelper(module, preferencesStoreProvider.get());
    }
}
