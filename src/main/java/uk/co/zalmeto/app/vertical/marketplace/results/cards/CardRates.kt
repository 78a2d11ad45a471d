/*
 * Extension helpers on Card choose which rate to show. The guaranteed rate is used when the card
 * is flagged guaranteed and that rate has an APR. Otherwise the representative rate is used. The
 * percent type and the APR both follow the same choice, so they always come from the same rate.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardRateType

fun Card.hasGuaranteedRate() = isGuaranteedRate && getGuaranteedRate()?.annualInterestApr != null

fun Card.getGuaranteedRate() = rates[CardRateType.GUARANTEED]

fun Card.getRepresentativeRate() = rates[CardRateType.REPRESENTATIVE]

val Card.annualInterestPercentType: String?
    get() =
        if (hasGuaranteedRate()) getGuaranteedRate()?.annualInterestPercentType
        else getRepresentativeRate()?.annualInterestPercentType

fun Card.getApr() =
    if (hasGuaranteedRate()) getGuaranteedRate()?.annualInterestApr
    else getRepresentativeRate()?.annualInterestApr
