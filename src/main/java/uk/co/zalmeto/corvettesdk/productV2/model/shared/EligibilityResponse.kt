/*
 * Couples product categories with their Eligibility result set, and offers a ready-made instance
 * that has no categories.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class EligibilityResponse(
    val categories: List<ProductCategory>,
    val resultSet: Eligibility
) {
    companion object {
        /**
         * Both scores are set to zero rather than null, so empty() reports a 0..0 range with no
         * products and no reasons.
         */
        @JvmStatic
        fun empty() = EligibilityResponse(
            categories = emptyList(),
            resultSet = Eligibility(
            maxScore = 0,
            minScore = 0,
            missingScores = 0,
            totalProducts = 0,
            reasons = emptyList()))
    }
}
