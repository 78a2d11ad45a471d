/*
 * Three dialog outcomes, each exposing a lowercase string through its value property.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class DialogChoice(val value: String) {
    CONTINUE("continue"), CANCEL("cancel"), DISMISS("dismiss")
}
