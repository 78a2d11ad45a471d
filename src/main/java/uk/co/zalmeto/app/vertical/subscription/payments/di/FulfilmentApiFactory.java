/*
 * Dagger factory that turns a Retrofit into a Fulfilment.Api through
 * ApiModule.provideFulfilmentApi. The Retrofit arrives through a provider and is resolved only
 * inside get(), which then calls the static provideFulfilmentApi. That static method can also be
 * used directly when a Retrofit is already in hand.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.fulfilment.Fulfilment;

/**
 * Creates the Fulfilment.Api from the injected Retrofit, and every get() calls the module again.
 */
public final class FulfilmentApiFactory implements Factory<Fulfilment.Api> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public FulfilmentApiFactory(ApiModule module,
                                Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static FulfilmentApiFactory create(ApiModule module,
                                              Provider<Retrofit> retrofitProvider) {
        return new FulfilmentApiFactory(module, retrofitProvider);
    }

    public static Fulfilment.Api provideFulfilmentApi(ApiModule module,
                                                          Retrofit retrofit) {
        Fulfilment.Api instance = module.provideFulfilmentApi(retrofit);
        // A null from the module throws NullPointerException with this message, so callers can
        // rely on getting a non-null Fulfilment.Api.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (Fulfilment.Api) instance;
    }

    @Override
    public Fulfilment.Api get() {
        return provideFulfilmentApi(this.module,
                this.retrofitProvider.get());
    }
}
