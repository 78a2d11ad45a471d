/*
 * Holds two prices, monthly and today's total, as plain strings.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

data class PriceDetails(
        val monthlyPrice: String,
        val todaysTotal: String
)
