/*
 * Turns an offer ID into one upsell outcome. It builds the request, posts it, and logs the call
 * through the tracking extension. It maps a reply to success or failed fulfilment and converts
 * errors into result values, so callers branch on the result rather than on Single errors.
 */
package uk.co.zalmeto.corvettesdk.fulfilment

import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track

class UpsellFulfilmentService @Inject constructor(
    private val api: Fulfilment.Api,
    private val splunk: SplunkLogger
) {
    // HTTP 530 signals a failed fulfilment, 531 and 560 a failed billing step.
    private fun parseError(e: Throwable): UpsellResult {
        return when (e) {
            is IOException -> UpsellResult.NetworkError
            is HttpException -> when (e.code()) {
                530 -> UpsellResult.UpsellFulfillmentFailed
                531, 560 -> UpsellResult.UpsellFulfillmentBillingFailed
                else -> UpsellResult.GenericError
            }
            else -> UpsellResult.GenericError

        }
    }

    fun requestUpsell(offerId: String): Single<UpsellResult> {
        val request = FulfilmentModel.Request(offerId)
        return api.requestUpsell(request)
            .track(splunk, ApiEndpoint.FulfilUser)
            .map(UpsellResultMapper)
            .onErrorReturn(::parseError)
    }
}
