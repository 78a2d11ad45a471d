/*
 * Fetches the customer's saved cards through BillingPaymentMethods and reduces the list to one
 * PaymentMethods value, so the payment form deals with a single card or none. The call is tracked
 * under the BillingPaymentMethods endpoint.
 */
package uk.co.zalmeto.corvettesdk.billing

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

class PaymentMethodsRepository @Inject constructor(
    private val billingApi: BillingPaymentMethods.Api,
    private val splunk: SplunkLogger
) {
    /**
     * Only the first saved card is offered; no card, or no data, gives [NoCreditCardInfo].
     */
    fun fetchPaymentMethods(): Single<PaymentMethods> =
        billingApi.getPaymentMethods()
            .map<PaymentMethods> { it.data?.firstOrNull() ?: NoCreditCardInfo }
            .track(splunk, ApiEndpoint.BillingPaymentMethods)
}
