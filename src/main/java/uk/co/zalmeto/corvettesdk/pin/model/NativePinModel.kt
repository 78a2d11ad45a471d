package uk.co.zalmeto.corvettesdk.pin.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Request and Response models for Native PIN Authentication API
 */
object NativePinModel {

    /**
     * Raw [Request] model
     */
    @DoNotObfuscate
    data class Request(
        val deviceId: String,
        val pin: String,
        val clientId: String
    )

    /**
     * Raw response without mapping to custom models
     */
    @DoNotObfuscate
    data class RawResponse(
        val corvetteAuthToken: String?,
        val idaasAccessToken: String?,
        val cmTermsDate: String?
    )

    /**
     * The possible outcomes on failure, check the corresponding [ErrorResponse]
     */
    @DoNotObfuscate
    enum class ErrorType {
        /**
         * Constant names must match the server's errorStatus strings exactly, since Moshi maps
         * them by name; renaming one breaks error parsing.
         */
        InvalidPinOrDeviceId,
        UnexpectedTermination,
        FeatureDisabled,
        Network,
        Generic
    }

    /**
     * Raw error model
     */
    @DoNotObfuscate
    data class ErrorResponse(
        val errorStatus: ErrorType
    )
}
