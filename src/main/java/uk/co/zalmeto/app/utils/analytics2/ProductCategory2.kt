/*
 * Two categories; CREDIT_CARDS carries the camel-case string "creditCards" in value, not snake
 * case.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class ProductCategory2(val value: String) {
    LOANS("loans"), CREDIT_CARDS("creditCards")
}
