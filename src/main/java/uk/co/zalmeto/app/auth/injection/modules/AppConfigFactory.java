/*
 * Supplies EndpointConfig to Dagger by routing get() through a static helper that calls
 * NetworkModule.provideAppConfig. Because that method builds a new config on each call, each get()
 * from this factory yields a fresh instance.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.data.model.EndpointConfig;

public final class AppConfigFactory implements Factory<EndpointConfig> {
    private final NetworkModule networkModule;

    public AppConfigFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public EndpointConfig get() {
        return proxyProvideAppConfig(networkModule);
    }

    public static AppConfigFactory create(NetworkModule networkModule) {
        return new AppConfigFactory(networkModule);
    }

    /**
     * Checks the module's result with checkNotNull, so a null config throws NullPointerException
     * with this message instead of being passed on.
     */
    public static EndpointConfig proxyProvideAppConfig(NetworkModule instance) {
        return (EndpointConfig) Preconditions.checkNotNull(instance.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
