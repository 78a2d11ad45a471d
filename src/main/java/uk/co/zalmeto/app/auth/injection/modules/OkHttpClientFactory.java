/*
 * Supplies OkHttpClient to Dagger. get() takes a ConnectionSpec from its provider and passes it to
 * NetworkModule.provideOkHttpClient, which builds the client with that spec alone. In development
 * builds it also adds the logging interceptors.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule networkModule;

    /**
     * Asked once per get(), so each client built here uses the spec current at that call.
     */
    private final Provider<ConnectionSpec> connectionSpecProvider;

    public OkHttpClientFactory(NetworkModule networkModule, Provider<ConnectionSpec> connectionSpecProvider) {
        this.networkModule = networkModule;
        this.connectionSpecProvider = connectionSpecProvider;
    }

    @Override
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(networkModule, connectionSpecProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, Provider<ConnectionSpec> connectionSpecProvider) {
        return new OkHttpClientFactory(networkModule, connectionSpecProvider);
    }

    /**
     * Builds the client from the module, and throws NullPointerException with this message if the
     * module returns null.
     */
    public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, ConnectionSpec spec) {
        return (OkHttpClient) Preconditions.checkNotNull(instance.provideOkHttpClient(spec), "Cannot return null from a non-@Nullable @Provides method");
    }
}
