/*
 * Declares the Retrofit ping call to the orchestration service, which reports only completion or
 * error.
 */
package uk.co.zalmeto.corvettesdk.ping

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Headers

class Ping {

    interface Api {
        @Headers("x-api-version: 3.0.0")
        @GET("api/ukmobileorchestration/ping")
        fun ping(): Completable
    }
}
