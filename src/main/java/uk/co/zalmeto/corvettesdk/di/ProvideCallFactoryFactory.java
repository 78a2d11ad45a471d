/*
 * Supplies the OkHttp Call.Factory for the dependency graph by handing
 * NetworkModule.provideHttpClient the endpoint config, connection spec, base URL and debug flag.
 * get() resolves all four providers on every call, in argument order, then routes through the
 * static provide so the module call and null check live in one place. Nothing is cached here, so
 * any reuse depends on how the injected providers are scoped.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.ConnectionSpec;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

public final class ProvideCallFactoryFactory implements Factory<Call.Factory> {
    private final NetworkModule module;
    private final Provider<EndpointConfig> sdkConfigProvider;
    private final Provider<ConnectionSpec> specProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<Boolean> debugProvider;

    public ProvideCallFactoryFactory(NetworkModule module, Provider<EndpointConfig> sdkConfigProvider, Provider<ConnectionSpec> specProvider, Provider<String> baseUrlProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.sdkConfigProvider = sdkConfigProvider;
        this.specProvider = specProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.debugProvider = debugProvider;
    }

    @Override
    public Call.Factory get() {
        // The Boolean from debugProvider is unboxed to boolean for provide, so a null Boolean
        // would throw NullPointerException before the module is reached.
        return ProvideCallFactoryFactory.provide(module, sdkConfigProvider.get(), specProvider.get(), baseUrlProvider.get(), debugProvider.get());
    }

    public static ProvideCallFactoryFactory create(NetworkModule module, Provider<EndpointConfig> sdkConfigProvider, Provider<ConnectionSpec> specProvider, Provider<String> baseUrlProvider, Provider<Boolean> debugProvider) {
        return new ProvideCallFactoryFactory(module, sdkConfigProvider, specProvider, baseUrlProvider, debugProvider);
    }

    public static Call.Factory provide(NetworkModule module, EndpointConfig sdkConfig, ConnectionSpec spec, String baseUrl, boolean debug) {
        return checkNotNull(module.provideHttpClient(sdkConfig, spec, baseUrl, debug), "Cannot return null from a non-@Nullable @Provides method");
    }
}
