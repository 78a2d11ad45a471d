/*
 * Pairs a reason name with the number of times it was counted.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class EligibilityReason (
    val name: String,
    val count: Int
)
