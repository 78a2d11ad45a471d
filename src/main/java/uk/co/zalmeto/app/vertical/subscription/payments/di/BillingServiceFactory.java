/*
 * Dagger factory producing a BillingTransactionRepository from a Billing.Api, a SplunkLogger and a
 * Moshi, all passed to ApiModule.provideBillingService. The three providers are held unresolved
 * until get() runs. get() resolves them in the order billing API, logger, Moshi, because Java
 * evaluates arguments left to right, and then delegates to the static provideBillingService. That
 * static method calls the module and throws NullPointerException if the module returns null, so a
 * null repository never escapes.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import uk.co.zalmeto.corvettesdk.billing.Billing;
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class BillingServiceFactory implements Factory<BillingTransactionRepository> {
    private final ApiModule module;

    private final Provider<Billing.Api> billingApiProvider;

    /**
     * Yields the SplunkLogger that the module takes as its second argument, named session there.
     */
    private final Provider<SplunkLogger> sessionProvider;

    /**
     * Yields the Moshi instance that the module takes as its third argument.
     */
    private final Provider<Moshi> gsonProvider;

    public BillingServiceFactory(ApiModule module,
                                 Provider<Billing.Api> billingApiProvider,
                                 Provider<SplunkLogger> sessionProvider,
                                 Provider<Moshi> gsonProvider) {
        this.module = module;
        this.billingApiProvider = billingApiProvider;
        this.sessionProvider = sessionProvider;
        this.gsonProvider = gsonProvider;
    }

    public static BillingServiceFactory create(ApiModule module,
                                               Provider<Billing.Api> billingApiProvider,
                                               Provider<SplunkLogger> sessionProvider,
                                               Provider<Moshi> gsonProvider) {
        return new BillingServiceFactory(module, billingApiProvider, sessionProvider, gsonProvider);
    }

    public static BillingTransactionRepository provideBillingService(ApiModule module,
                                                                                                 Billing.Api billingApi,
                                                                                                 SplunkLogger session,
                                                                                                 Moshi gson) {
        BillingTransactionRepository instance =
                module.provideBillingService(billingApi, session, gson);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (BillingTransactionRepository) instance;
    }

    /**
     * If any provider throws, the providers after it are not called and the module is never
     * reached.
     */
    @Override
    public BillingTransactionRepository get() {
        return provideBillingService(this.module,
                this.billingApiProvider.get(),
                this.sessionProvider.get(),
                this.gsonProvider.get());
    }
}
