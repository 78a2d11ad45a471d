/*
 * track() gives Success, NetworkError or UnknownError, and flushLogs gives Cancelled; outcomeName
 * goes out as the "outcome" field.
 */
package uk.co.zalmeto.corvettesdk.flow

/**
 * How a logged service call ended; outcomeName is the string sent with the result.
 */
enum class ApiOutcome(val outcomeName: String) {
    Success("success"),
    IncorrectPin("incorrect_pin"),
    Cancelled("cancelled"),
    NetworkError("network_error"),
    UnknownError("unknown_error"),
}
