/*
 * Every outcome the upsell service reports in place of throwing.
 */
package uk.co.zalmeto.corvettesdk.fulfilment

enum class UpsellResult {
    UpsellSuccessful,
    UpsellFulfillmentFailed,
    UpsellFulfillmentBillingFailed,
    NetworkError,
    GenericError
}
