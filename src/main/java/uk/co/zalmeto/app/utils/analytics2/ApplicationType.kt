/*
 * Application types, each sent as its lowercase string value.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class ApplicationType(val value: String) {
    FULL("full"),
    INSTANT("instant"),
    QUICK("quick"),
    UNKNOWN("unknown"),
}
