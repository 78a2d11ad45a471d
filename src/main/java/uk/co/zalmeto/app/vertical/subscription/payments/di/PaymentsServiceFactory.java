/*
 * Dagger factory that assembles a PaymentSessionTimer from ten dependencies through
 * PaymentsModule.providePaymentsPresenter. Seven of these dependencies have the types that the
 * other factories in this package return: PaymentsInteractor, CardValidator, CardPaymentFormView,
 * CardFormSection, UpsellAnimationPlayer, IntervalSource and FormTimeoutValues. The other three
 * are a UserDataHelper and two Schedulers, one for IO and one for UI. get() resolves every
 * provider in field order and passes the values to the static providePaymentsService, which swaps
 * only the two schedulers before calling the module and rejects a null result. Because both
 * schedulers share the type Scheduler, the compiler cannot catch a swapped pair, so their
 * positions must be kept straight in create, the constructor, get and the module call.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.IntervalSource;
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;
import uk.co.zalmeto.app.vertical.subscription.payments.FormTimeoutValues;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentSessionTimer;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationPlayer;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractor;

public final class PaymentsServiceFactory implements Factory<PaymentSessionTimer> {

    private final PaymentsModule module;

    /**
     * Yields the UserDataHelper, which comes first in every argument list.
     */
    private final Provider<UserDataHelper> settingsStoreProvider;

    /**
     * Yields the PaymentsInteractor, which is passed second both here and to the module.
     */
    private final Provider<PaymentsInteractor> paymentFlowProvider;

    /**
     * Filled from create's ioScheduler argument; get() passes it in the slot that
     * providePaymentsService names ioScheduler.
     */
    private final Provider<Scheduler> ioScheduler;

    /**
     * Filled from create's observeScheduler argument, so whatever the caller passes there is what
     * the module receives as its UI scheduler.
     */
    private final Provider<Scheduler> uiScheduler;

    private final Provider<CardValidator> paymentContextProvider;

    /**
     * Yields the CardPaymentFormView, which the static method names paymentRepository.
     */
    private final Provider<CardPaymentFormView> paymentRepositoryProvider;

    /**
     * Yields the CardFormSection, which the static method names paymentValidator.
     */
    private final Provider<CardFormSection> paymentValidatorProvider;

    /**
     * Yields the UpsellAnimationPlayer; create calls this argument paymentAnimationScheduler.
     */
    private final Provider<UpsellAnimationPlayer> paymentSchedulerProvider;

    /**
     * Yields the IntervalSource; create calls this argument paymentDeviceInfo.
     */
    private final Provider<IntervalSource> deviceInfoProvider;

    /**
     * Yields the FormTimeoutValues; create calls this argument paymentsConfig.
     */
    private final Provider<FormTimeoutValues> paymentsConfigProvider;

    public PaymentsServiceFactory(PaymentsModule module,
                                  Provider<UserDataHelper> settingsStoreProvider,
                                  Provider<PaymentsInteractor> paymentFlowProvider,
                                  Provider<Scheduler> ioScheduler,
                                  Provider<Scheduler> uiScheduler,
                                  Provider<CardValidator> paymentContextProvider,
                                  Provider<CardPaymentFormView> paymentRepositoryProvider,
                                  Provider<CardFormSection> paymentValidatorProvider,
                                  Provider<UpsellAnimationPlayer> paymentSchedulerProvider,
                                  Provider<IntervalSource> deviceInfoProvider,
                                  Provider<FormTimeoutValues> paymentsConfigProvider) {
        this.module = module;
        this.settingsStoreProvider = settingsStoreProvider;
        this.paymentFlowProvider = paymentFlowProvider;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.paymentContextProvider = paymentContextProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.paymentValidatorProvider = paymentValidatorProvider;
        this.paymentSchedulerProvider = paymentSchedulerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.paymentsConfigProvider = paymentsConfigProvider;
    }

    /**
     * Takes the same eleven arguments in the same order as the constructor, though some have
     * different names.
     */
    public static PaymentsServiceFactory create(PaymentsModule module,
                                                Provider<UserDataHelper> settingsStoreProvider,
                                                Provider<PaymentsInteractor> paymentFlowProvider,
                                                Provider<Scheduler> ioScheduler,
                                                Provider<Scheduler> observeScheduler,
                                                Provider<CardValidator> paymentContextProvider,
                                                Provider<CardPaymentFormView> paymentRepositoryProvider,
                                                Provider<CardFormSection> paymentValidatorProvider,
                                                Provider<UpsellAnimationPlayer> paymentAnimationScheduler,
                                                Provider<IntervalSource> paymentDeviceInfo,
                                                Provider<FormTimeoutValues> paymentsConfig) {
        return new PaymentsServiceFactory(module, settingsStoreProvider, paymentFlowProvider, ioScheduler, observeScheduler, paymentContextProvider, paymentRepositoryProvider, paymentValidatorProvider, paymentAnimationScheduler, paymentDeviceInfo, paymentsConfig);
    }

    /**
     * Builds the timer from values that are already resolved, without using any providers; its
     * scheduler parameters put IO before UI, matching the field order that get() uses.
     */
    public static PaymentSessionTimer providePaymentsService(PaymentsModule module,
                                                             UserDataHelper settingsStore,
                                                             PaymentsInteractor paymentFlow,
                                                             Scheduler ioScheduler,
                                                             Scheduler uiScheduler,
                                                             CardValidator paymentContext,
                                                             CardPaymentFormView paymentRepository,
                                                             CardFormSection paymentValidator,
                                                             UpsellAnimationPlayer paymentAnimationScheduler,
                                                             IntervalSource paymentDeviceInfo,
                                                             FormTimeoutValues paymentConfig) {
        // The module receives its arguments in this exact order, with the UI scheduler third and
        // the IO scheduler fourth.
        PaymentSessionTimer instance =
                module.providePaymentsPresenter(
                        settingsStore,
                        paymentFlow,
                        uiScheduler,
                        ioScheduler,
                        paymentContext,
                        paymentRepository,
                        paymentValidator,
                        paymentAnimationScheduler,
                        paymentDeviceInfo,
                        paymentConfig);
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (PaymentSessionTimer) instance;
    }

    @Override
    public PaymentSessionTimer get() {
        // All ten providers are resolved left to right before the module is called, so if one
        // throws, the rest are skipped and no timer is built.
        return providePaymentsService(this.module,
                this.settingsStoreProvider.get(),
                this.paymentFlowProvider.get(),
                this.ioScheduler.get(),
                this.uiScheduler.get(),
                this.paymentContextProvider.get(),
                this.paymentRepositoryProvider.get(),
                this.paymentValidatorProvider.get(),
                this.paymentSchedulerProvider.get(),
                this.deviceInfoProvider.get(),
                this.paymentsConfigProvider.get());
    }
}
