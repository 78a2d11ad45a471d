/*
 * Gesture types, each sent as its lowercase string value.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class GestureType(val value: String) {
    CLICK("click"),
    SWIPE("swipe")
}
