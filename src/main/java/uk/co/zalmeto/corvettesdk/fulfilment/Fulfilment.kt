/*
 * Declares the Retrofit endpoint that posts a fulfilment request as JSON and returns an RxJava
 * Single whose payload data is a list of raw subscription responses.
 */
package uk.co.zalmeto.corvettesdk.fulfilment

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

object Fulfilment {
    interface Api {
        /**
         * These headers are fixed for every call, so callers cannot change the API version or
         * brand per request.
         */
        @POST("api/fulfillments")
        @Headers(
            "x-api-version: 3.0.0",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "x-brand: creditmatcher"
        )
        fun requestUpsell(
            @Body request: FulfilmentModel.Request
        ): Single<ApiPayload<EmptyObject, List<FulfilmentModel.RawResponse>>>
    }
}
