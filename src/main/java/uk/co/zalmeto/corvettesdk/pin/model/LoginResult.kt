package uk.co.zalmeto.corvettesdk.pin.model

import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel.ErrorType

/**
 * Used to return the result of a failed or successful login using PIN.
 * The result can be one of: [Corvette], [Idaas], [Error]
 */
sealed class LoginResult {

    data class Corvette(val corvetteAuthToken: String, val cmTermsDate: String) : LoginResult()
    /**
     * tokenType is always "Bearer" when built by NativePinRepository.
     */
    data class Idaas(val idaasAccessToken: String, val tokenType: String) : LoginResult()
    /**
     * Network and Generic are set on the client side as well as read from server error bodies.
     */
    data class Error(val error: ErrorType) : LoginResult()
}
