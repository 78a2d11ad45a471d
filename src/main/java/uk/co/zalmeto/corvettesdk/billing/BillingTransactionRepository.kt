/*
 * Sends a pending transaction request for a new or a saved card and reduces its outcome to one
 * PaymentResult. Both requests share toPaymentResult: the call is tracked, completion becomes
 * PendingTransactionCreated, and any error goes through parseError, which reads the server's error
 * status when the body has one.
 */
package uk.co.zalmeto.corvettesdk.billing

import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel
import uk.co.zalmeto.corvettesdk.billing.models.PaymentResult
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

/**
 * Creates the pending transaction that fulfilment then completes. The Singles never error: every
 * failure becomes a [PaymentResult].
 */
class BillingTransactionRepository(
    private val api: Billing.Api,
    private val splunk: SplunkLogger,
    private val moshi: Moshi
) {

    fun createPendingTransaction(productId: String, creditCardInfo: BillingModel.CreditCardInfo): Single<PaymentResult> =
        toPaymentResult(api.createPendingTransaction(BillingModel.PendingTransactionRequest(productId, creditCardInfo)))

    fun createPendingTransactionWithExistingCard(productId: String, existingCreditCardInfo: BillingModel.ExistingCreditCardInfo): Single<PaymentResult> =
        toPaymentResult(api.createPendingTransactionWithExistingCard(BillingModel.ExistingCardTransactionRequest(productId, existingCreditCardInfo)))

    /**
     * Both request kinds are tracked under the same endpoint, BillingPendingTransaction.
     */
    private fun toPaymentResult(request: Completable): Single<PaymentResult> =
        request.track(splunk, ApiEndpoint.BillingPendingTransaction)
            .toSingleDefault(PaymentResult.PendingTransactionCreated)
            .onErrorReturn(::parseError)

    /**
     * Network failures come from the client as IOException; status failures come as HttpException
     * and are read for the server's error status.
     */
    private fun parseError(e: Throwable): PaymentResult = when (e) {
        is IOException -> PaymentResult.NetworkError
        is HttpException -> {
            // The error body is read once and parsed as ErrorResponse; an empty body, or a status
            // name no PaymentResult matches, throws here and ends as GenericError.
            val rawError = try {
                moshi.adapter(BillingModel.ErrorResponse::class.java)
                    .fromJson(e.response()?.errorBody()?.string() ?: "")
            } catch (e: Throwable) {
                Timber.e(e, "Failed to retrieve error body or parse raw error.")
                null
            }
            // A body that cannot be read, or has no status, gives GenericError.
            rawError?.errorStatus ?: PaymentResult.GenericError
        }
        else -> PaymentResult.GenericError
    }
}
