package uk.co.zalmeto.app.vertical.subscription.payments.billing

/**
 * Represents the expiry date of a card
 *
 * @param month the expiry month of the card
 * @param year the expiry year of the card
 */
data class CardExpiry(val month: Int, val year: Int)
