package uk.co.zalmeto.corvettesdk.fulfilment

import io.reactivex.functions.Function
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

object UpsellResultMapper : Function<ApiPayload<EmptyObject, List<FulfilmentModel.RawResponse>>, UpsellResult> {
    override fun apply(it: ApiPayload<EmptyObject, List<FulfilmentModel.RawResponse>>): UpsellResult {
        // Success only needs a subscription ID on the first entry; an empty list or a missing ID
        // is a failed fulfilment, not a thrown error.
        return it.data.firstOrNull()?.subscriptionId?.let { UpsellResult.UpsellSuccessful } ?: UpsellResult.UpsellFulfillmentFailed
    }
}
