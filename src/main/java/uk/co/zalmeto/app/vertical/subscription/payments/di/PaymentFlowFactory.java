/*
 * Dagger factory that assembles a PaymentsInteractor from eight dependencies: a
 * BillingTransactionRepository, an UpsellFulfilmentService, a PaymentMethodsRepository, a
 * CardPaymentsConverter, a UserDataHelper, an AppRefresher, a ScreenListener and a SplunkLogger.
 * Each dependency is held as an unresolved provider. get() resolves all eight, left to right in
 * constructor order, and hands them to the static providePaymentFlow. That method forwards them
 * unchanged and in the same order to PaymentsModule.providePaymentsInteractor, then turns a null
 * result into a NullPointerException. Adding or reordering a dependency means changing the fields,
 * the constructor, create, providePaymentFlow and get together, since all five list the
 * dependencies by position.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;
import uk.co.zalmeto.app.data.AppRefresher;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardPaymentsConverter;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractor;
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository;
import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService;

public final class PaymentFlowFactory implements Factory<PaymentsInteractor> {
    private final PaymentsModule module;

    /**
     * Yields the BillingTransactionRepository, which is passed first to the module.
     */
    private final Provider<BillingTransactionRepository> billingProvider;

    private final Provider<UpsellFulfilmentService> fulfilmentProvider;

    /**
     * Yields the PaymentMethodsRepository, which is the module's third argument.
     */
    private final Provider<PaymentMethodsRepository> billingServiceProvider;

    /**
     * Yields the CardPaymentsConverter, which is passed fourth to the module.
     */
    private final Provider<CardPaymentsConverter> settingsProvider;

    private final Provider<UserDataHelper> settingsStoreProvider;

    /**
     * Yields the AppRefresher, which is the module's sixth argument.
     */
    private final Provider<AppRefresher> cardStoreProvider;

    private final Provider<ScreenListener> analyticsProvider;

    private final Provider<SplunkLogger> sessionProvider;

    public PaymentFlowFactory(PaymentsModule module,
                              Provider<BillingTransactionRepository> billingProvider,
                              Provider<UpsellFulfilmentService> fulfilmentProvider,
                              Provider<PaymentMethodsRepository> billingServiceProvider,
                              Provider<CardPaymentsConverter> settingsProvider,
                              Provider<UserDataHelper> settingsStoreProvider,
                              Provider<AppRefresher> cardStoreProvider,
                              Provider<ScreenListener> analyticsProvider,
                              Provider<SplunkLogger> sessionProvider) {
        this.module = module;
        this.billingProvider = billingProvider;
        this.fulfilmentProvider = fulfilmentProvider;
        this.billingServiceProvider = billingServiceProvider;
        this.settingsProvider = settingsProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PaymentFlowFactory create(PaymentsModule module,
                                            Provider<BillingTransactionRepository> billingProvider,
                                            Provider<UpsellFulfilmentService> fulfilmentProvider,
                                            Provider<PaymentMethodsRepository> billingServiceProvider,
                                            Provider<CardPaymentsConverter> settingsProvider,
                                            Provider<UserDataHelper> settingsStoreProvider,
                                            Provider<AppRefresher> cardStoreProvider,
                                            Provider<ScreenListener> analyticsProvider,
                                            Provider<SplunkLogger> sessionProvider) {
        // Static alternative to the constructor, taking the same nine arguments in the same order.
        return new PaymentFlowFactory(module, billingProvider, fulfilmentProvider, billingServiceProvider, settingsProvider, settingsStoreProvider, cardStoreProvider, analyticsProvider, sessionProvider);
    }

    /**
     * Builds the interactor from dependencies that are already resolved, without using any
     * providers; its parameter names carry over from the fields.
     */
    public static PaymentsInteractor providePaymentFlow(PaymentsModule module,
                                                                BillingTransactionRepository billing,
                                                                UpsellFulfilmentService fulfilment,
                                                                PaymentMethodsRepository billingService,
                                                                CardPaymentsConverter settings,
                                                                UserDataHelper settingsStore,
                                                                AppRefresher cardStore,
                                                                ScreenListener analytics,
                                                                SplunkLogger session) {
        PaymentsInteractor instance =
                module.providePaymentsInteractor(billing, fulfilment, billingService, settings, settingsStore, cardStore, analytics, session);
        // Throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (PaymentsInteractor) instance;
    }

    @Override
    public PaymentsInteractor get() {
        // Providers are resolved one by one before the module runs, so an exception from any of
        // them stops the later ones and skips the module call.
        return providePaymentFlow(this.module,
                this.billingProvider.get(),
                this.fulfilmentProvider.get(),
                this.billingServiceProvider.get(),
                this.settingsProvider.get(),
                this.settingsStoreProvider.get(),
                this.cardStoreProvider.get(),
                this.analyticsProvider.get(),
                this.sessionProvider.get());
    }
}
