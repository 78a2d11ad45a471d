/*
 * Wires the card payment screen. It provides the interactor with its billing, fulfilment and
 * refresh dependencies, the converter, and the form and selector models, which are both built on a
 * formatter and a validator. It also provides UpsellPaymentsViewModel behind PaymentSessionTimer,
 * and the animation presenter. Every provider is unscoped, so each injection point gets a fresh
 * instance, and the two form models receive separate formatter and validator objects.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import uk.co.zalmeto.app.data.AppRefresher
import uk.co.zalmeto.app.utils.IntervalSource
import uk.co.zalmeto.app.utils.IntervalSourceImpl
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics2.ScreenListener
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormModel
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView
import uk.co.zalmeto.app.vertical.subscription.payments.FormTimeoutValues
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentAnimationPresenter
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentMethodSelector
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentSessionTimer
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationPlayer
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellPaymentsViewModel
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardPaymentsConverter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator
import uk.co.zalmeto.app.vertical.subscription.payments.billing.DefaultCardFormatter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.DefaultCardPaymentsConverter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.DefaultCardValidator
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractor
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractorImpl
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository
import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

@Module
class PaymentsModule {

    /**
     * The constructor takes billingPaymentMethodsService before fulfilmentService, so this call
     * reorders them from the order of this parameter list.
     */
    @Provides
    fun providePaymentsInteractor(
        billingService: BillingTransactionRepository,
        fulfilmentService: UpsellFulfilmentService,
        billingPaymentMethodsService: PaymentMethodsRepository,
        cardPaymentsDomainConverter: CardPaymentsConverter,
        userDataHelper: UserDataHelper,
        refreshAppDataController: AppRefresher,
        analytics: ScreenListener,
        splunk: SplunkLogger
    ): PaymentsInteractor =
            PaymentsInteractorImpl(
                    billingService, billingPaymentMethodsService, fulfilmentService, cardPaymentsDomainConverter,
                    userDataHelper, refreshAppDataController, analytics, splunk
            )

    /**
     * Returns the stateless converter, which needs no dependencies.
     */
    @Provides
    fun provideCardPaymentsConverter(): CardPaymentsConverter =
            DefaultCardPaymentsConverter()

    /**
     * Builds UpsellPaymentsViewModel but exposes it only as PaymentSessionTimer. Both schedulers
     * are passed on by position, ui before io, alongside the interactor and the two form sections.
     */
    @Provides
    fun providePaymentsPresenter(
        userDataHelper: UserDataHelper,
        cardPaymentsDomain: PaymentsInteractor,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler,
        pageValidator: CardValidator,
        paymentDetailsEntryViewModel: CardPaymentFormView,
        paymentDetailsViewModel: CardFormSection,
        upsellAnimationHandler: UpsellAnimationPlayer,
        timeoutManager: IntervalSource,
        formTimeoutValues: FormTimeoutValues
    ): PaymentSessionTimer =
            UpsellPaymentsViewModel(
                    userDataHelper, cardPaymentsDomain, uiScheduler, ioScheduler, pageValidator,
                    paymentDetailsEntryViewModel, paymentDetailsViewModel, upsellAnimationHandler,
                    timeoutManager, formTimeoutValues)

    /**
     * The formatter provider is named for a converter but returns DefaultCardFormatter.
     */
    @Provides
    fun provideCardDetailsConverter(): CardFormatter =
            DefaultCardFormatter()

    @Provides
    fun providePageValidator(): CardValidator =
            DefaultCardValidator()

    /**
     * The two timeout values are fixed here and given unchanged to every FormTimeoutValues
     * injection.
     */
    @Provides
    fun provideFormTimeoutValues(): FormTimeoutValues = FormTimeoutValues(480, 120)

    /**
     * Returns the CardPaymentFormModel implementation behind CardPaymentFormView, built from the
     * injected formatter and validator.
     */
    @Provides
    fun providePaymentDetailsEntryViewModel(
        converter: CardFormatter,
        validator: CardValidator
    ): CardPaymentFormView {
        return CardPaymentFormModel(converter, validator)
    }

    /**
     * PaymentMethodSelector serves as CardFormSection and takes the same formatter and validator
     * types as the entry form, each from its own provider call.
     */
    @Provides
    fun providePaymentDetailsViewModel(converter: CardFormatter, validator: CardValidator): CardFormSection {
        return PaymentMethodSelector(converter, validator)
    }

    /**
     * Each injection gets a new IntervalSourceImpl.
     */
    @Provides
    fun provideTimeoutManager(): IntervalSource {
        return IntervalSourceImpl()
    }

    /**
     * PaymentAnimationPresenter takes the user data before the scheduler, the reverse of this
     * method's parameter order.
     */
    @Provides
    fun provideUpsellAnimationHandler(uiScheduler: Scheduler, userDataHelper: UserDataHelper): UpsellAnimationPlayer {
        return PaymentAnimationPresenter(userDataHelper, uiScheduler)
    }
}
