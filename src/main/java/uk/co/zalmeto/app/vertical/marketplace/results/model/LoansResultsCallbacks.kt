/*
 * Declares what a loans results view reads: a continue action, a phone number, whether calling is
 * enabled, a link and info text.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.model

import uk.co.zalmeto.app.utils.richtext.SpannedText

interface LoansResultsCallbacks {
    val onContinue: () -> Unit
    val phoneNumber: String
    val isCallEnabled: Boolean
    val link: String
    val infoText: SpannedText
}
