/*
 * Supplies Retrofit to Dagger. get() pulls the endpoint config, the OkHttpClient, the Moshi
 * converter factory and the Rx scheduler from four providers, then passes them to
 * NetworkModule.provideRetrofit. That method combines the config's base URL, the client, the
 * scheduler-bound call adapter and the converter into one Retrofit.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import uk.co.zalmeto.app.auth.data.model.EndpointConfig;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule networkModule;

    /**
     * Each provider is held, not its value, so dependencies are resolved lazily at every get()
     * rather than when the factory is built.
     */
    private final Provider<EndpointConfig> appConfigProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<MoshiConverterFactory> converterFactoryProvider;

    private final Provider<Scheduler> schedulerProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<EndpointConfig> appConfigProvider, Provider<OkHttpClient> clientProvider, Provider<MoshiConverterFactory> converterFactoryProvider, Provider<Scheduler> schedulerProvider) {
        this.networkModule = networkModule;
        this.appConfigProvider = appConfigProvider;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Retrofit get() {
        // Asks all four providers again and builds a new Retrofit on every call, caching nothing
        // here. A config with a null or invalid base URL makes this call throw inside
        // Retrofit.Builder.
        return proxyProvideRetrofit(networkModule, appConfigProvider.get(), clientProvider.get(), converterFactoryProvider.get(), schedulerProvider.get());
    }

    public static RetrofitFactory create(NetworkModule networkModule, Provider<EndpointConfig> appConfigProvider, Provider<OkHttpClient> clientProvider, Provider<MoshiConverterFactory> converterFactoryProvider, Provider<Scheduler> schedulerProvider) {
        return new RetrofitFactory(networkModule, appConfigProvider, clientProvider, converterFactoryProvider, schedulerProvider);
    }

    /**
     * Forwards the four resolved values in the module method's parameter order, and rejects a null
     * Retrofit with NullPointerException and this message.
     */
    public static Retrofit proxyProvideRetrofit(NetworkModule instance, EndpointConfig appConfig, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory, Scheduler rxScheduler) {
        return (Retrofit) Preconditions.checkNotNull(instance.provideRetrofit(appConfig, okHttpClient, moshiConverterFactory, rxScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
