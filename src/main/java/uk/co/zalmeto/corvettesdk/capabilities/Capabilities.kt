/*
 * Declares the Retrofit endpoint for the capabilities request and the types its response passes
 * through. Moshi fills Response inside the CapabilitiesApiResponse payload, with plain String
 * keys, and the repository turns that into CapabilitiesAndAnalytics keyed by
 * CapabilitiesModel.Type.
 */
package uk.co.zalmeto.corvettesdk.capabilities

import com.squareup.moshi.Json
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

object Capabilities {

    internal interface Api {

        @Headers("x-api-version: 3.0.0")
        @GET(
            "api/ukmobileorchestration/capabilities?extended=true"
        )
        /**
         * Sends API version 3.0.0 through the fixed header and the brand as x-brand, and the
         * request path always asks for extended=true.
         */
        fun getCapabilities(@Header("x-phoenix-token") phoenixToken: String = "", @Header("x-brand") brand: String):
            Single<CapabilitiesApiResponse>
    }

    @DoNotObfuscate
    data class CapabilitiesAndAnalytics(
        val capabilitiesInformation: Map<CapabilitiesModel.Type, CapabilitiesModel.Information>?,
        val analytics: CapabilitiesModel.Analytics?,
        val isBlocked: Boolean = false,
    )

    internal class CapabilitiesApiResponse : ApiPayload<EmptyObject, Response>()

    /**
     * The JSON field capabilities is read into capabilitiesInformation, and its keys stay raw
     * strings until the repository maps them.
     */
    @DoNotObfuscate
    internal data class Response(
        var analytics: CapabilitiesModel.Analytics? = null,
        @Json(name = "capabilities") var capabilitiesInformation: MutableMap<String, CapabilitiesModel.Information>? = null,
        var isBlocked: Boolean = false,
    )
}
