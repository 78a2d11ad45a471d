/*
 * Holds a result set's score range, its missing-score and product totals, and its reasons.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Eligibility(
    val maxScore: Int?,
    val minScore: Int?,
    val missingScores: Int,
    val totalProducts: Int,
    val reasons: List<Reason>
)
