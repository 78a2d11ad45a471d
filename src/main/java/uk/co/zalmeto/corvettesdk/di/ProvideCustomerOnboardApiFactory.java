/*
 * Supplies CustomerOnboard.Api built by ApiModule from a Retrofit instance. Each get() asks
 * httpProvider for Retrofit and passes it to the static provide, which can also be called directly
 * with a ready Retrofit. A null from provideCustomerOnboardApi is turned into a
 * NullPointerException rather than returned, so injection sites never receive null.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboard;

public final class ProvideCustomerOnboardApiFactory implements Factory<CustomerOnboard.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideCustomerOnboardApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public CustomerOnboard.Api get() {
        return ProvideCustomerOnboardApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideCustomerOnboardApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideCustomerOnboardApiFactory(module, httpProvider);
    }

    public static CustomerOnboard.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideCustomerOnboardApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
