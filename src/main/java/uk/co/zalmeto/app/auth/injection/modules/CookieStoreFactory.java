/*
 * Supplies IdaasCookieStore to Dagger. Each get() first asks the EndpointConfig provider for a
 * config, then hands it to AuthModule.provideCookieStore, which wraps the shared WebView
 * CookieManager.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;

public final class CookieStoreFactory implements Factory<IdaasCookieStore> {
    private final AuthModule module;

    /**
     * Read again on every get(), so the store always receives whatever config that provider
     * currently returns.
     */
    private final Provider<EndpointConfig> appConfigProvider;

    public CookieStoreFactory(AuthModule module, Provider<EndpointConfig> appConfigProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public IdaasCookieStore get() {
        return proxyProvideCookieStore(module, appConfigProvider.get());
    }

    public static CookieStoreFactory create(AuthModule module, Provider<EndpointConfig> appConfigProvider) {
        return new CookieStoreFactory(module, appConfigProvider);
    }

    /**
     * The config is resolved before the module is called, and a null result throws
     * NullPointerException with this message.
     */
    public static IdaasCookieStore proxyProvideCookieStore(AuthModule instance, EndpointConfig appConfig) {
        return (IdaasCookieStore) Preconditions.checkNotNull(instance.provideCookieStore(appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
