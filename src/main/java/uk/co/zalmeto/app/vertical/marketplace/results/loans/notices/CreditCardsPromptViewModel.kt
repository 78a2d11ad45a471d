/*
 * A list row suggesting a credit card search instead, with a disclaimer whose opening is bold.
 * Tapping search calls the optional callback, and if the callback is null the tap does nothing.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute

class CreditCardsPromptViewModel(private val onSearchCreditCards: (() -> Unit)?
) : ListItem(UniqueIdGenerator.nextId()) {

    fun onSearchClicked() {
        onSearchCreditCards?.invoke()
    }

    /**
     * The bold range runs from offset 0 to 123 of this text, so it must be changed whenever the
     * wording changes.
     */
    val creditCardDisclaimer = SpannedText.build(
        "While we have fewer loan products available from lenders, you may find alternative options if you look at our credit cards. Keep in mind that card APRs are generally higher than loans once 0% offers end and credit card limits might not be sufficient to cover the amount you are asking for.",
        listOf(
            TextAttribute.BoldAttribute(IntRange(0, 123))
        )
    )
    val searchLabel = "Search credit cards"
}
