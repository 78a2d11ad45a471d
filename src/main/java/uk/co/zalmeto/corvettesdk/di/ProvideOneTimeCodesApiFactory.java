/*
 * Supplies OneTimeCodes.Api for the graph from ApiModule.provideOneTimeCodesApi and a Retrofit
 * obtained through httpProvider. get() holds no cached Api: each call resolves Retrofit, calls the
 * static provide and returns whatever the module builds. Before returning, checkNotNull turns a
 * null into a NullPointerException carrying the @Provides message.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodes;

public final class ProvideOneTimeCodesApiFactory implements Factory<OneTimeCodes.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideOneTimeCodesApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public OneTimeCodes.Api get() {
        return ProvideOneTimeCodesApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideOneTimeCodesApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideOneTimeCodesApiFactory(module, httpProvider);
    }

    public static OneTimeCodes.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideOneTimeCodesApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
