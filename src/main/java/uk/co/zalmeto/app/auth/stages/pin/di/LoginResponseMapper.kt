/*
 * Converts a pin-service login response into a PinLoginResult, applied as an RxJava map function.
 * A response with both an access token and a token type becomes an Idaas success that carries the
 * entered pin. Otherwise the response's error kind picks the PinErrorType.
 */
package uk.co.zalmeto.app.auth.stages.pin.di

import io.reactivex.functions.Function
import uk.co.zalmeto.app.auth.stages.pin.service.`Pin$LoginResponse`

internal class LoginResponseMapper(
    private val enteredPin: String
) : Function<`Pin$LoginResponse`, PinLoginResult> {
    override fun apply(response: `Pin$LoginResponse`): PinLoginResult {
        val token = response.accessToken
        val tokenType = response.tokenType

        if (token != null && tokenType != null) {
            return PinLoginResult.Idaas(
                accessToken = token,
                tokenType = tokenType,
                enteredPin = enteredPin
            )
        }

        when (response.error) {
            `Pin$LoginResponse`.ErrorType.Network ->
                return PinLoginResult.Error(PinErrorType.NETWORK)

            `Pin$LoginResponse`.ErrorType.IncorrectPin ->
                return PinLoginResult.Error(PinErrorType.INVALID_PIN_OR_DEVICE_ID)

            else -> Unit
        }

        // Reached when the token or token type is missing and the error is any value other than
        // Network or IncorrectPin.
        return PinLoginResult.Error(PinErrorType.UNKNOWN)
    }
}
