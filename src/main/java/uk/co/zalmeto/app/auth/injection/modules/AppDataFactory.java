/*
 * Supplies SessionTokens to Dagger by routing get() through a static helper that calls
 * NetworkModule.provideAppData. That method uses new on each call, so each get() from this factory
 * returns a separate instance.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.data.SessionTokens;

public final class AppDataFactory implements Factory<SessionTokens> {
    private final NetworkModule networkModule;

    public AppDataFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public SessionTokens get() {
        return proxyProvideAppData(networkModule);
    }

    public static AppDataFactory create(NetworkModule networkModule) {
        return new AppDataFactory(networkModule);
    }

    /**
     * checkNotNull throws NullPointerException with the given message if the module returns null,
     * so callers never receive null.
     */
    public static SessionTokens proxyProvideAppData(NetworkModule instance) {
        return (SessionTokens) Preconditions.checkNotNull(instance.provideAppData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
