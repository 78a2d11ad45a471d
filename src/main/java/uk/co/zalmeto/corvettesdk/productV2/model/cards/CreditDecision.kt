/*
 * Holds an approved limit, which defaults to 0 but may be null, and an optional reason.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CreditDecision(
    var approvedLimit: Int? = 0,
    var reason: String? = null
)
