/*
 * Plan types, each sent as its lowercase string value.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class PlanType(val value: String) {
    FREE("free"),
    CE("ce"),
    IDENTITY("identity"),
    UNKNOWN("unknown")
}
