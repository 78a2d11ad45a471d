/*
 * Declares the Retrofit calls that create a pending transaction, one for a new card and one for a
 * saved card. Both send a JSON body with the same API version and no-cache headers and return a
 * Completable, which completes on a successful status and errors otherwise;
 * BillingTransactionRepository turns either outcome into a PaymentResult.
 */
package uk.co.zalmeto.corvettesdk.billing

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel

object Billing {
    interface Api {
        /**
         * Only the status matters; a failure carries a [BillingModel.ErrorResponse] body.
         */
        @POST("api/billing/transactions/pending")
        @Headers(
            "x-api-version: 3.0.0",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
        )
        fun createPendingTransaction(
            @Body request: BillingModel.PendingTransactionRequest
        ): Completable

        @POST("api/billing/transactions/pending/existingcard")
        @Headers(
            "x-api-version: 3.0.0",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
        )
        fun createPendingTransactionWithExistingCard(
            @Body request: BillingModel.ExistingCardTransactionRequest
        ): Completable
    }
}
