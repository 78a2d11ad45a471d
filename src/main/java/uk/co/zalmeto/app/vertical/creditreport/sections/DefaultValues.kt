/*
 * Shared fallback text for values missing from report data.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

object DefaultValues {
    val unknownLabel = "Unknown"
}
