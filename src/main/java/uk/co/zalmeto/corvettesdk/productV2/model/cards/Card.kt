/*
 * Describes one card offer as a mutable data class extending Product, with eligibility, rates,
 * fees, provider details and links; every property has a default, so it can be built with no
 * arguments.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import com.squareup.moshi.Json
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Product
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate
import java.math.BigDecimal

@DoNotObfuscate
data class Card (
    var eligibilityPercentage: Int = 0,
    var eligibilityReason: String = "",
    var rates: Map<CardRateType, CardRate> = emptyMap(),
    var annualFee: BigDecimal = BigDecimal(0),
    var notes: Notes = Notes(),
    var categories: List<String> = emptyList(),
    var sessionId: String = "",
    var sortKey: String = "",
    var providerName: String = "",
    var name: String = "",
    @Json(name = "imageUrl")
    var imageURL: String = "",
    var providerId: Int = 0,
    var productId: Int = 0,
    @Json(name = "applyUrl")
    var applyURL: String = "",
    var experianResultSetId: String = "",
    var supplierEnquiryId: String = "",
    var isGuaranteedRate: Boolean = false,
    var scoreBand: CardEligibilityScoreBand = CardEligibilityScoreBand.NOT_SET,
    var isGuaranteedOffer: Boolean = false,
    var creditDecision: CreditDecision = CreditDecision()
) : Product() {
}
