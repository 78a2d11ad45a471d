/*
 * Supplies Ping.Api by handing the Retrofit from httpProvider to ApiModule.providePingApi. Every
 * get() resolves Retrofit first and then goes through the static provide, so the module call and
 * null check are shared by both entry points. A null Api raises NullPointerException.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.ping.Ping;

public final class ProvidePingApiFactory implements Factory<Ping.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvidePingApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public Ping.Api get() {
        return ProvidePingApiFactory.provide(module, httpProvider.get());
    }

    public static ProvidePingApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvidePingApiFactory(module, httpProvider);
    }

    public static Ping.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.providePingApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
