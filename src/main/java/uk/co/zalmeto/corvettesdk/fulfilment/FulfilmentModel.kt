/*
 * Holds the JSON body posted to the fulfilment endpoint and each item of the response list it
 * returns.
 */
package uk.co.zalmeto.corvettesdk.fulfilment

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

object FulfilmentModel {
    @DoNotObfuscate
    data class RawResponse(
        val subscriptionId: String
    )

    /**
     * Only offerId is required, so a one-argument call always sends the same default brand,
     * channel and tracking values.
     */
    @DoNotObfuscate
    data class Request(
        val offerId: String,
        val brand: String = "creditmatcher",
        val channel: String = "mobile app",
        val originator: String = "origin10",
        val placement: String = "p10",
        val tag: String = "tag10",
        val actionReason: String = "subscribe"
    )
}
