/*
 * Dagger factory building an UpsellFulfilmentService by passing a Fulfilment.Api and a
 * SplunkLogger to ApiModule.provideFulfilmentService. Both arrive as unresolved providers. get()
 * resolves the API provider first and the logger provider second, then hands both to the static
 * provideFulfilment. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.fulfilment.Fulfilment;
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService;

public final class FulfilmentFactory implements Factory<UpsellFulfilmentService> {
    private final ApiModule module;

    private final Provider<Fulfilment.Api> fulfilmentApiProvider;

    /**
     * Yields the SplunkLogger that the module takes as its second argument, named session there.
     */
    private final Provider<SplunkLogger> sessionProvider;

    public FulfilmentFactory(ApiModule module,
                             Provider<Fulfilment.Api> fulfilmentApiProvider,
                             Provider<SplunkLogger> sessionProvider) {
        this.module = module;
        this.fulfilmentApiProvider = fulfilmentApiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FulfilmentFactory create(ApiModule module,
                                           Provider<Fulfilment.Api> fulfilmentApiProvider,
                                           Provider<SplunkLogger> sessionProvider) {
        return new FulfilmentFactory(module, fulfilmentApiProvider, sessionProvider);
    }

    public static UpsellFulfilmentService provideFulfilment(ApiModule module,
                                                            Fulfilment.Api fulfilmentApi,
                                                            SplunkLogger session) {
        UpsellFulfilmentService instance =
                module.provideFulfilmentService(fulfilmentApi, session);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (UpsellFulfilmentService) instance;
    }

    /**
     * Both providers are resolved on every call, and if the first one throws, the second is never
     * asked.
     */
    @Override
    public UpsellFulfilmentService get() {
        return provideFulfilment(this.module,
                this.fulfilmentApiProvider.get(),
                this.sessionProvider.get());
    }
}
