/*
 * Lists the kinds of failure a pin login reports to its callers.
 */
package uk.co.zalmeto.app.auth.stages.pin.di

enum class PinErrorType {
    INVALID_PIN_OR_DEVICE_ID,
    NETWORK,
    UNKNOWN,
}
