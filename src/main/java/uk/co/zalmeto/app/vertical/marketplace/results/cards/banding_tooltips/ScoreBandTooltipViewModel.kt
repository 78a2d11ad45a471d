/*
 * Builds the text and icon content for the eligibility-band tooltip from two inputs, a score band
 * and the results filter key. All state is computed once in the constructor. The filter key picks
 * the ordering sentences and decides whether balance transfer wording applies. The band then picks
 * the headline, description, approval range and icon rows. Nothing changes after construction, so
 * equality, hashing and toString depend on the two inputs alone.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.banding_tooltips

import net.intellectsoft.experian.R
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand

class ScoreBandTooltipViewModel(
    private val scoreBand: CardEligibilityScoreBand,
    private val filterDisplayKey: String,
) {
    /**
     * Only an exact match turns on balance transfer wording; any other key, including one that
     * differs only in letter case, gets the general text.
     */
    private val hasBalanceTransfer = filterDisplayKey == "Balance Transfer"
    /**
     * Sentence spliced into the general descriptions; for example "Purchases" yields "They are
     * ordered initially by eligibility then by longest 0% purchase promotion and APR...", while
     * keys not listed, such as "Improve Credit", take the else branch.
     */
    private val orderNoteDescription = "They are ordered initially by " + when (filterDisplayKey) {
        "All" -> "APR so the lower cost cards will be shown first."
        "Purchases" -> "eligibility then by longest 0% purchase promotion and APR so the lowest cost cards may not be shown first."
        "Cashback & Rewards" -> "APR so the lower cost cards will be shown first."
        else -> "eligibility then by APR so the lowest cost cards may not be shown first."
    }
    /**
     * Empty for "Purchases" and "Improve Credit", which drops the sort-button hint from the
     * PRE_APPROVED and GOOD descriptions.
     */
    private val orderNoteApproval = when (filterDisplayKey) {
        "Purchases", "Improve Credit" -> ""
        else -> "You can still order the cards by highest chance of approval by using the sort button at the top."
    }

    val title = "Eligibility ratings"
    /**
     * Assigned exactly once per band in init; description stays null only for GUARANTEED.
     */
    val headline: String?
    val description: String?

    val approvalMax: Int?
    val approvalMin: Int?
    val hasApprovalRange: Boolean get() = approvalMax != null && approvalMin != null
    val preApproved: Boolean

    val hasDescription: Boolean get() = description != null
    /**
     * The three icon and text pairs stay null unless the band is GUARANTEED or the filter is
     * balance transfer; private setters keep them fixed once init has run.
     */
    var iconRes: Int? = null
        private set
    var iconText: String? = null
        private set
    var secondIconRes: Int? = null
        private set
    var secondText: String? = null
        private set
    var thirdIconRes: Int? = null
        private set
    var thirdText: String? = null
        private set

    init {
        // Every branch must assign all five vals declared without an initializer, so a new band
        // value needs its own branch here.
        when (scoreBand) {
            CardEligibilityScoreBand.GUARANTEED -> {
                headline = "Guaranteed cards that tick every box"
                description = null

                approvalMax = null
                approvalMin = null
                preApproved = false

                // GUARANTEED fills its icon rows here and is excluded from the balance transfer
                // override below, so these rows show whatever the filter.
                iconRes = R.drawable.elig_pre_approved
                iconText = "You’re pre-approved and can apply for these cards with confidence"
                secondIconRes = R.drawable.ic_icon_real_rates_burst
                secondText = "The rates you see for these cards are the rates you’ll get"
                thirdIconRes = R.drawable.balance_transfer_guaranteed_icon
                thirdText = "The balance amount you’ve asked to transfer is guaranteed"
            }
            CardEligibilityScoreBand.PRE_APPROVED -> {
                headline = "Pre-approved to 80% chance of approval"
                // Balance transfer text ends with "into account: " because the icon rows set by
                // applyBalanceTransferDetails list those criteria. The other text is interpolated
                // first, then trimIndent strips the shared indentation and the outer blank lines,
                // and trim() removes the trailing newlines left when orderNoteApproval is empty.
                description = if (hasBalanceTransfer) {
                    "The below cards range from ‘pre-approved’ to an 80% chance of approval. We put the cards that may suit you best at the top, taking the following key criteria into account: "
                } else {
                    """
                                Your card results in this section range from Pre-approved to 80% chance of approval. $orderNoteDescription Check all features and fees of any card and ensure you're happy with the chance of approval before applying. We never order our results based on the commission we receive.
            
                                $orderNoteApproval
                            """.trimIndent().trim()
                }

                // Bounds are percentages with max above min, here 100 down to 80; both being
                // non-null makes hasApprovalRange true.
                approvalMax = 100
                approvalMin = 80
                // This is the only band that sets preApproved to true.
                preApproved = true
            }
            CardEligibilityScoreBand.GOOD -> {
                headline = "70% to 60% chance of approval"
                description = if (hasBalanceTransfer) {
                    "The below cards range from 70% to 60% chance of approval. We put the cards that may suit you best at the top, taking the following key criteria into account: "
                } else {
                    """
                                 Your card results in this section range from 70% to 60% chance of approval. $orderNoteDescription Check all features and fees of any card and ensure you're happy with the chance of approval before applying. We never order our results based on the commission we receive.
                                 
                                 $orderNoteApproval
                             """.trimIndent().trim()
                }

                approvalMax = 70
                approvalMin = 60
                preApproved = false
            }
            CardEligibilityScoreBand.REVIEW_LIKELY -> {
                headline = "50% to 30% chance of approval"
                // Unlike the two bands above, this text has no orderNoteApproval line, so only
                // trimIndent is applied and no trailing trim() follows.
                description = if (hasBalanceTransfer) {
                    "The below cards range from 50% to 30% chance of approval meaning you're unlikely to get accepted. You should take a look at the other results in the higher eligibility sections. When ordering these cards, we take the following key criteria into account: "
                } else {
                    """
                                Your card results in this section range from 50% to 30% chance of approval, meaning you're unlikely to be accepted and should take a look at the cards higher up in the results.
                                
                                $orderNoteDescription Check all features and fees of any card and ensure you're happy with the chance of approval before applying. We never order our results based on the commission we receive.
                            """.trimIndent()
                }

                approvalMax = 50
                approvalMin = 30
                preApproved = false
            }
            // NOT_SET shares the lowest band's text and its 20 to 0 range.
            CardEligibilityScoreBand.LOW,
            CardEligibilityScoreBand.NOT_SET -> {
                headline = "20% to 0% chance of approval"
                description = if (hasBalanceTransfer) {
                    "Your card results in this section range from 20% to Not Eligible for approval meaning you're extremely likely to be declined. If you apply and are rejected, this could negatively impact your credit score.\n\nWhere a card is Not Rated we are unable to calculate your eligibility so can't provide the chance of approval.\n\nWhen ordering these cards, we take the following key criteria into account:"
                } else {
                    """
                                Your card results in this section range from 20% to Not Eligible for approval meaning you're extremely likely to be declined. If you apply and are rejected, this could negatively impact your credit score so you should take a look at the cards higher up in the results.
                                
                                Where a card is Not Rated we are unable to calculate your eligibility so can't provide the chance of approval.
                                
                                $orderNoteDescription Check all features and fees of any card and  ensure you're happy with the chance of approval before applying. We never order our results based on the commission we receive.
                            """.trimIndent()
                }

                approvalMax = 20
                approvalMin = 0
                preApproved = false
            }
        }

        // Runs after the band branches. GUARANTEED is skipped so its own rows stay; for every
        // other band this fills the icon rows that would otherwise remain null.
        if (hasBalanceTransfer && scoreBand != CardEligibilityScoreBand.GUARANTEED) {
            applyBalanceTransferDetails()
        }
    }

    // Shows the criteria used to order balance transfer cards instead of the default icon rows.
    private fun applyBalanceTransferDetails() {
        iconRes = R.drawable.ic_icon_real_rates_burst
        iconText = "Whether the rates you see will be the rates you’ll get"
        secondIconRes = R.drawable.zero_balance_transfer
        secondText = "0% balance transfer duration"
        thirdIconRes = R.drawable.balance_transfer_fees
        thirdText = "Balance transfer fees"
    }

    /**
     * Compares only the constructor inputs, since every other property is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreBandTooltipViewModel) return false

        return scoreBand == other.scoreBand && filterDisplayKey == other.filterDisplayKey
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares; a band hash h and a key hash k give
        // 31 * h + k.
        var result = scoreBand.hashCode()
        result = 31 * result + filterDisplayKey.hashCode()
        return result
    }

    override fun toString(): String =
        "ScoreBandTooltipViewModel(scoreBand=$scoreBand, filterDisplayKey=$filterDisplayKey)"
}
