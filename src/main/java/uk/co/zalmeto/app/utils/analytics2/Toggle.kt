/*
 * Two switch states whose value strings are "on" and "off".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class Toggle(val value: String) {
    ON("on"), OFF("off")
}
