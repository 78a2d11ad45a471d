/*
 * Supplies LoansV2.Api for the graph through ApiModule.provideLoansV2Api, using a Retrofit pulled
 * from httpProvider on each get(). The static provide takes an already resolved Retrofit and fails
 * with NullPointerException if the module yields null, so callers never receive a null Api.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.productV2.LoansV2;

public final class ProvideLoansApiFactory implements Factory<LoansV2.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideLoansApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public LoansV2.Api get() {
        return ProvideLoansApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideLoansApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideLoansApiFactory(module, httpProvider);
    }

    public static LoansV2.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideLoansV2Api(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
