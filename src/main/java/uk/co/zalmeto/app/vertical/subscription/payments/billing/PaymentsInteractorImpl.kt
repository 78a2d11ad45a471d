/*
 * Runs an upsell purchase paid by card. loadPaymentMethods turns the saved method into
 * PaymentDetails. submitCard creates a pending billing transaction with a new or saved card and,
 * only if that succeeds, requests fulfilment of the product, mapping each stage to a PaymentState.
 * A failure at either stage sets an analytics channel and is logged through the splunk logger.
 * refreshAfterPurchase reloads app data once a purchase is done.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.app.data.AppRefresher
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics2.PaymentChannel
import uk.co.zalmeto.app.utils.analytics2.ScreenListener
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository
import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository
import uk.co.zalmeto.corvettesdk.billing.models.PaymentResult
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellResult

class PaymentsInteractorImpl @Inject constructor(
        private val billingService: BillingTransactionRepository,
        private val billingPaymentMethodsService: PaymentMethodsRepository,
        private val fulfilmentService: UpsellFulfilmentService,
        private val domainConverter: CardPaymentsConverter,
        private val userDataHelper: UserDataHelper,
        private val refreshAppDataController: AppRefresher,
        private val analytics: ScreenListener,
        private val splunk: SplunkLogger
): PaymentsInteractor {

    /**
     * A saved card maps to ExistingCardDetails, and no saved card maps to NoPaymentDetails rather
     * than an error.
     */
    override fun loadPaymentMethods(): Single<PaymentDetails> = billingPaymentMethodsService.fetchPaymentMethods()
            .map(domainConverter::toDomain)

    /**
     * The analytics and log calls run as soon as submitCard is called, before anything subscribes.
     * NoPaymentDetails, or any other kind, falls to else and yields a single
     * PendingTransactionFailedState carrying FieldErrorsState.
     */
    override fun submitCard(cardInfo: PaymentDetails): Observable<PaymentState> {
        analytics.showDetails()
        splunk.logUpsellStarted()
        val request: Single<PaymentResult> = when (cardInfo) {
            is PaymentDetails.NewCardDetails -> billingService.createPendingTransaction(resolveProductId(), domainConverter.toCreditCardInfo(cardInfo))
            is PaymentDetails.ExistingCardDetails -> billingService.createPendingTransactionWithExistingCard(resolveProductId(), domainConverter.toExistingCardInfo(cardInfo))
            else -> {
                reportBillingOutcome(ErrorState.FieldErrorsState)
                return Observable.just(PaymentState.PendingTransactionFailedState(ErrorState.FieldErrorsState))
            }
        }

        return observeUpsell(request)
    }

    /**
     * clearErrors runs at call time. logPurchaseCompleted and resetForm run only if the refresh
     * completes, not when it fails.
     */
    override fun refreshAfterPurchase(): Completable {
        analytics.clearErrors()
        return refreshAppDataController.refresh()
                .doOnComplete {
                    splunk.logPurchaseCompleted()
                    analytics.resetForm()
                }
    }

    // The product offered depends on whether the user may still take a free trial
    private fun resolveProductId(): String =
        if (userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.IS_ELIGIBLE_FOR_FREE_TRIAL))
            "cbfa9573-f12d-41b2-b035-f3c978034da3"
        else
            "03e655e3-b070-47aa-9e61-39ea46d2a3f5"

    /**
     * For example, PendingTransactionCreated followed by UpsellSuccessful emits IdleState and then
     * ProcessingState. Any other billing result emits one PendingTransactionFailedState, and no
     * fulfilment runs. Errors from either request reach the subscriber as onError, not as a state.
     */
    private fun observeUpsell(request: Single<PaymentResult>): Observable<PaymentState> =
            upsellEvents(request)
                    .map { stage ->
                        when (stage) {
                            is UpsellStage.BillingStage -> {
                                if (stage.response == PaymentResult.PendingTransactionCreated) {
                                    PaymentState.IdleState
                                } else {
                                    val error = ErrorState.fromBillingResponse(stage.response)
                                    reportBillingOutcome(error)
                                    PaymentState.PendingTransactionFailedState(error)
                                }
                            }

                            is UpsellStage.FulfilmentStage -> {
                                if (stage.response == UpsellResult.UpsellSuccessful) {
                                    PaymentState.ProcessingState
                                } else {
                                    val error = ErrorState.fromUpsellResponse(stage.response)
                                    reportFulfilmentOutcome(error)
                                    PaymentState.UpsellFailedState(error)
                                }
                            }
                        }
                    }

    /**
     * FieldErrorsState sends analytics back instead of setting a channel. Every case is logged
     * with the billing label and the error message.
     */
    private fun reportBillingOutcome(errorState: ErrorState) {
        when (errorState) {
            ErrorState.FieldErrorsState -> analytics.navigateBack()
            ErrorState.NetworkErrorState -> analytics.setChannel(PaymentChannel.NETWORK)
            else -> analytics.setChannel(PaymentChannel.BILLING)
        }
        logErrorEvent(ErrorType.Billing, errorState.message)
    }

    /**
     * Unlike billing, fulfilment has no field-error branch: anything but a network error is
     * charged to the FULFILMENT channel.
     */
    private fun reportFulfilmentOutcome(errorState: ErrorState) {
        when (errorState) {
            ErrorState.NetworkErrorState -> analytics.setChannel(PaymentChannel.NETWORK)
            else -> analytics.setChannel(PaymentChannel.FULFILMENT)
        }
        logErrorEvent(ErrorType.Fulfilment, errorState.message)
    }

    // Emits the billing stage and, once a pending transaction exists, the fulfilment stage
    private fun upsellEvents(request: Single<PaymentResult>): Observable<UpsellStage> =
            Observable.create<UpsellStage> { emitter ->
                emitter.setDisposable(request.subscribe({ response ->
                    emitter.onNext(UpsellStage.BillingStage(response))
                    // The product id is resolved again here from the current capabilities.
                    // setDisposable disposes the finished billing subscription and holds the
                    // fulfilment one, so disposing the stream cancels the fulfilment request.
                    if (response == PaymentResult.PendingTransactionCreated) {
                        emitter.setDisposable(fulfilmentService.requestUpsell(resolveProductId()).subscribe(
                                { result ->
                                    emitter.onNext(UpsellStage.FulfilmentStage(result))
                                    // onComplete follows the single fulfilment result, so the
                                    // stream ends after at most two items.
                                    emitter.onComplete()
                                },
                                { error -> emitter.onError(error) }
                        ))
                    } else {
                        emitter.onComplete()
                    }
                }, { error -> emitter.onError(error) }))
            }

    /**
     * Tags each emission with the request it came from, so observeUpsell can map billing and
     * fulfilment responses separately.
     */
    sealed class UpsellStage {
        data class BillingStage(val response: PaymentResult) : UpsellStage()
        data class FulfilmentStage(val response: UpsellResult) : UpsellStage()
    }

    /**
     * The label is written as the type field of each error log entry.
     */
    enum class ErrorType(val label: String) {
        Fulfilment("fulfilment"),
        Billing("billing")
    }

    /**
     * Sends a two-key map whose description comes from ErrorState.message.
     */
    private fun logErrorEvent(type: ErrorType, description: String) {
        splunk.log(mapOf(
                "type" to type.label,
                "error_description" to description
        ))
    }
}
