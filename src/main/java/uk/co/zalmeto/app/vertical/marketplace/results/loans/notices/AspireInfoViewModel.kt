/*
 * A list row for a collapsible broker notice: callers pass in navigation lambdas, and the two
 * disclaimers attach two of those lambdas to tappable text ranges. Each toggleExpanded call flips
 * expanded.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import androidx.databinding.ObservableBoolean
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute

class AspireInfoViewModel(
    val goBackToSearchForm: () -> Unit,
    val goToAspire: () -> Unit,
    private val openAspireLearnMore: () -> Unit,
    val scrollToFirstResult: () -> Unit
) : ListItem(UniqueIdGenerator.nextId()) {

    val expanded = ObservableBoolean(false)

        fun toggleExpanded() = expanded.set(!expanded.get())

    /**
     * Characters 0 through 12 become a link that calls goToAspire.
     */
    val aspireDisclaimer = SpannedText.build(
        "Harbor Lends is a loan broker and not a lender, who have a larger panel of lenders that may be able to help you. They do not provide any recommendations or advice - the choice is completely yours.",
        listOf(
            TextAttribute.LinkAttribute(
                IntRange(0, 12),
                goToAspire
            )
        )
    )
    /**
     * Characters 0 to 1 are shown as superscript, and characters 207 to 218 become a link that
     * calls openAspireLearnMore. If the wording changes, these offsets must be changed with it.
     */
    val lenderDisclaimer = SpannedText.build(
        "*Northwind Co is a credit broker, not a lender, which means we'll show products offered by lenders & other brokers. We don't charge for this and are usually paid a fee by the providers we introduce you too. Learn more.",
        listOf(
            TextAttribute.SuperscriptAttribute(
                IntRange(
                    0,
                    1
                )
            ),
            TextAttribute.LinkAttribute(
                IntRange(207, 218),
                openAspireLearnMore
            )
        )
    )
}
