/*
 * Models a pin login outcome: an Idaas token pair or a Corvette token with a date, each keeping
 * the entered pin, or a typed error.
 */
package uk.co.zalmeto.app.auth.stages.pin.di

sealed class PinLoginResult {
    data class Idaas(
        val accessToken: String,
        val tokenType: String,
        val enteredPin: String
    ) : PinLoginResult()

    data class Corvette(
        val token: String,
        val date: String,
        val enteredPin: String
    ) : PinLoginResult()

    data class Error(val type: PinErrorType) : PinLoginResult()
}
