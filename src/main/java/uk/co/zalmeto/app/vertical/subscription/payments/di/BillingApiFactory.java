/*
 * Dagger factory that yields a Billing.Api by handing a Retrofit to ApiModule.provideBillingApi
 * and refusing a null result. get() resolves the Retrofit provider and then delegates to the
 * static provideBillingApi, which a caller that already holds a Retrofit can also use directly.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.billing.Billing;

/**
 * Takes its Billing.Api from the Retrofit instance, which is supplied by a provider at every
 * get().
 */
public final class BillingApiFactory implements Factory<Billing.Api> {
    private final ApiModule module;

    /**
     * Holds the provider unresolved, so no Retrofit is fetched until get() runs.
     */
    private final Provider<Retrofit> retrofitProvider;

    public BillingApiFactory(ApiModule module,
                             Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static BillingApiFactory create(ApiModule module,
                                           Provider<Retrofit> retrofitProvider) {
        return new BillingApiFactory(module, retrofitProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null, so a consumer
     * never receives a null Billing.Api.
     */
    public static Billing.Api provideBillingApi(ApiModule module,
                                                Retrofit retrofit) {
        Billing.Api instance =
                module.provideBillingApi(retrofit);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (Billing.Api) instance;
    }

    @Override
    public Billing.Api get() {
        return provideBillingApi(this.module,
                this.retrofitProvider.get());
    }
}
