/*
 * Supplies AuthPreferences to a Dagger graph by passing a Context, taken from its provider, to
 * AppModule.newAuthStore. get() resolves the Context and delegates to the static provide method,
 * so both paths follow the same rules.
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.auth.data.AuthPreferences;

public final class AuthDataStoreFactory implements Factory<AuthPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AuthDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AuthDataStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AuthDataStoreFactory(module, contextProvider);
    }

    /**
     * If the module returns null, checkNotNull throws NullPointerException with this message
     * instead of passing null into the graph.
     */
    public static AuthPreferences provideAuthDataStore(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.newAuthStore(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthPreferences get() {
        // The Context is fetched on every get(), not at construction, and the module is asked
        // again each time.
        return provideAuthDataStore(module, contextProvider.get());
    }
}
