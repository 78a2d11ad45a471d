package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Score bounds are nullable, while missingScores and totalProducts always hold a count.
 */
@DoNotObfuscate
data class ProductCategory(
    val name: String,
    val maxScore: Int?,
    val minScore: Int?,
    val missingScores: Int,
    val totalProducts: Int,
    val reasons: List<EligibilityReason>
) {
    // If the category has products, the best score is 0 and none of the products
    // are missing a score, we can assume all are ineligible
    fun allIneligible() : Boolean {
        // A null maxScore never counts as all ineligible, and an empty category returns false even
        // when maxScore is 0.
        return totalProducts > 0 && maxScore?.equals(0) == true && missingScores == 0
    }
}
