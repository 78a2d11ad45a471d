/*
 * Supplies NotificationSettings by passing a PreferencesStore and a Context to
 * AppModule.newTokenStore. The constructor only stores the module and two providers. get()
 * resolves both providers, and then the static method calls the module and throws
 * NullPointerException if it returns null.
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public final class ContextHelperFactory implements Factory<NotificationSettings> {
    private final Provider<PreferencesStore> preferencesStoreProvider;

    private final Provider<Context> contextProvider;

    private final AppModule module;

    public ContextHelperFactory(
            AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider,
            Provider<Context> contextProvider
    ) {
        this.module = module;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(
            AppModule module,
            Provider<PreferencesStore> preferencesStoreProvider,
            Provider<Context> contextProvider
    ) {
        return new ContextHelperFactory(module, preferencesStoreProvider, contextProvider);
    }

    /**
     * Callable without an instance when the dependencies are already in hand, and it applies the
     * same null check that get() relies on.
     */
    public static NotificationSettings provideContextHelper(
            AppModule module,
            PreferencesStore preferencesStore,
            Context context
    ) {
        return Preconditions.checkNotNull(module.newTokenStore(preferencesStore, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationSettings get() {
        // Both providers are asked on each call, so whether the instances are fresh or shared
        // depends on how those providers are bound.
        return provideContextHelper(module, preferencesStoreProvider.get(), contextProvider.get());
    }
}
