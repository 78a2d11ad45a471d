/*
 * Declares the Retrofit call that lists the customer's saved cards; PaymentMethodsRepository reads
 * the list from the payload's data and keeps only the first card.
 */
package uk.co.zalmeto.corvettesdk.billing

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

object BillingPaymentMethods {
    interface Api {
        /**
         * The cards saved for the customer; an empty list when there are none.
         */
        @GET("api/billing/paymentmethods")
        @Headers("x-api-version: 3.0.0")
        fun getPaymentMethods(): Single<ApiPayload<EmptyObject, List<CreditCardInfo>>>
    }
}
