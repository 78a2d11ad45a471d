/*
 * Supplies CustomerDetails.Api by passing the Retrofit instance from httpProvider to
 * ApiModule.provideCustomerDetailsApi. get() fetches Retrofit afresh from the provider on each
 * call and then defers to the static provide, which performs the module call and rejects a null
 * result by throwing NullPointerException. The factory holds no state beyond its constructor
 * arguments.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetails;

public final class ProvideCustomerDetailsApiFactory implements Factory<CustomerDetails.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideCustomerDetailsApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public CustomerDetails.Api get() {
        return ProvideCustomerDetailsApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideCustomerDetailsApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideCustomerDetailsApiFactory(module, httpProvider);
    }

    public static CustomerDetails.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideCustomerDetailsApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
