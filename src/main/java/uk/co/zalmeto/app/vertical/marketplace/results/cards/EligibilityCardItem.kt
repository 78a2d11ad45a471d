/*
 * Turns one card eligibility score band into a results-list item. The band picks a label, and from
 * it the item derives a bolded info line, a message for a band with no cards and a longer
 * explanation. A tooltip action passes the band and the filter's display name to the supplied
 * callback. All derived values are fixed at construction and reach the list through the
 * LoansResultsCallbacks members.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.marketplace.results.model.LoansResultsCallbacks
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter

class EligibilityCardItem(
    val scoreBand: CardEligibilityScoreBand,
    val filter: Filter,
    private val showChance: Boolean,
    private val toolTipCallback: ((CardEligibilityScoreBand, String) -> Unit)
) : ListItem(UniqueIdGenerator.nextId()), LoansResultsCallbacks {

    /**
     * LOW and NOT_SET share one label, so both show the lowest range.
     */
    private val scoreLabel = when (scoreBand) {
        CardEligibilityScoreBand.GUARANTEED -> "Guaranteed cards"
        CardEligibilityScoreBand.PRE_APPROVED -> "Pre-approved to 80%"
        CardEligibilityScoreBand.GOOD -> "70% to 60%"
        CardEligibilityScoreBand.REVIEW_LIKELY -> "50% to 30%"
        CardEligibilityScoreBand.LOW, CardEligibilityScoreBand.NOT_SET -> "20% to 0%"
    }

    /**
     * Wrapped in a no-argument lambda so the list can trigger the tooltip without knowing the band
     * or the filter.
     */
    private val toolTipAction: () -> Unit = {
        toolTipCallback(scoreBand, filter.displayName)
    }

    /**
     * For GOOD, the label "70% to 60%" has length 10, so the bold range is 0..29 with showChance
     * and 0..10 without. GUARANTEED always bolds only its label.
     */
    override val infoText: SpannedText = when (scoreBand) {
        CardEligibilityScoreBand.GUARANTEED -> SpannedText.build(
            "$scoreLabel that tick every box",
            listOf(TextAttribute.BoldAttribute(IntRange(0, scoreLabel.length)))
        )
        // 19 is the length of " chance of approval", so the whole sentence is covered when showChance is set
        else -> SpannedText.build(
            "$scoreLabel chance of approval",
            listOf(TextAttribute.BoldAttribute(IntRange(0, if (showChance) scoreLabel.length + 19 else scoreLabel.length)))
        )
    }

    private val errorMessage = "You don't have any cards with $scoreLabel eligibility."
    /**
     * PRE_APPROVED and GOOD get advice on improving eligibility, GUARANTEED gets an empty string,
     * and the lower bands point to the higher ranges.
     */
    private val moreInfo = when (scoreBand) {
        CardEligibilityScoreBand.PRE_APPROVED, CardEligibilityScoreBand.GOOD -> "Your eligibility rating is calculated by matching your data against the lender’s criteria. The best way to improve " +
                "your eligibility rating is to make yourself look better to lenders. You can get an idea of how lenders see you by how high your Experian Credit Score is. If you have a CreditExpert account " +
                "take a look at your credit score factors."

        CardEligibilityScoreBand.GUARANTEED -> ""
        else -> "Your eligibility rating is calculated by matching your data against the lender’s criteria and you won't always have cards across every eligibility rating. " +
                "The good news is you have cards in the higher eligibility ranges above."
    }

    /**
     * onContinue runs the tooltip action, phoneNumber carries the empty-band message,
     * isCallEnabled mirrors showChance and link carries the explanation.
     */
    override val onContinue get() = toolTipAction
    override val phoneNumber get() = errorMessage
    override val isCallEnabled get() = showChance
    override val link get() = moreInfo
}
