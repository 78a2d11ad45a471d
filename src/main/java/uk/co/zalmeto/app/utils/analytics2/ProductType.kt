/*
 * Two types whose value strings differ from their names, e.g. UPSELL is "ce_upsell".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class ProductType(val value: String) {
    UPSELL("ce_upsell"), CREDIT_SCORE_BUILDER("score_builder")
}
