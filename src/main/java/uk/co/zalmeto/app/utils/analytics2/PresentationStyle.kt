/*
 * Presentation styles, each sent as its lowercase string value.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class PresentationStyle(val value: String) {
    LIST("list"),
    OVERLAY("overlay"),
    CALLBACK("callback")
}
