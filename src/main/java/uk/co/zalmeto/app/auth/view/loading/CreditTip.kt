/*
 * Holds a tip's text and subtext; as a data class it compares by value.
 */
package uk.co.zalmeto.app.auth.view.loading

data class CreditTip(
        val text: String,
        val subtext: String)
