/*
 * Identifies which button the user pressed in the upsell dialog.
 */
package uk.co.zalmeto.app.navigation

enum class ButtonType {
    Continue, Cancel
}
