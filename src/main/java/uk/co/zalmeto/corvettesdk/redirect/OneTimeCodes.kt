/*
 * Declares the Retrofit POST that sends a destination URL and returns a payload whose data holds
 * the one-time code; OneTimeCodeRepository calls it.
 */
package uk.co.zalmeto.corvettesdk.redirect

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.redirect.model.OneTimeCodeRequest
import uk.co.zalmeto.corvettesdk.redirect.model.OneTimeCodeResponse
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

interface OneTimeCodes {
    interface Api {
        /**
         * Pinned to API version 3.0.0 through a fixed header.
         */
        @POST("/api/ukmobileorchestration/redirect/authenticated-link")
        @Headers("x-api-version: 3.0.0")
        fun generateOneTimeCode(
            @Body url: OneTimeCodeRequest
        ): Single<ApiPayload<EmptyObject, OneTimeCodeResponse>>
    }
}
