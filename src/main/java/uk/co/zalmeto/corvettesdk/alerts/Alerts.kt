package uk.co.zalmeto.corvettesdk.alerts

import io.reactivex.Single
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Alerts api objects
 */
class Alerts {

    /**
     * Retrofit interface for alerts api responses
     */
    interface Api {
        /**
         * Sets the alert as viewed
         *
         * @param alertId the alert id to set as viewed
         * @return an RxJava Single containing the response on success, else error
         */
        @Headers("Content-Type: application/json")
        @PUT("/api/alerts/{alert_id}")
        fun setAlertAsViewed(@Path("alert_id") alertId: String): Single<Response>
    }

    /**
     * The mapper reads only the first element of data. An empty list counts as not viewed.
     */
    @DoNotObfuscate
    data class Response(val data: List<Boolean>)
}
