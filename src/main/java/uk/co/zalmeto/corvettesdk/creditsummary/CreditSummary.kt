/*
 * Retrofit declaration of the credit summary call: a GET returning an RxJava Single, with JSON and
 * API version 3.0.0 fixed in its headers.
 */
package uk.co.zalmeto.corvettesdk.creditsummary

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import uk.co.zalmeto.corvettesdk.creditsummary.model.CreditSummaryResponse

interface CreditSummary {

    interface Api {

        /**
         * Gets credit summary
         */
        @Headers("Accept: application/json", "x-api-version: 3.0.0")
        @GET("/api/creditsummary")
        fun getCreditSummary(@Header("x-brand") brand: String?): Single<CreditSummaryResponse>
    }
}
