/*
 * Declares the card text conversions the payment form uses; DefaultCardFormatter implements them.
 * Typed text goes through stripSpaces and parseExpiry into stored values, and formatCardNumber,
 * formatExpiry and maskCardNumber turn stored values back into text.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormValues

/**
 * Turns typed card details into stored values and back into display text.
 */
interface CardFormatter {
    fun stripSpaces(value: String): String
    fun formatCardNumber(cardNumber: String): String
    fun parseExpiry(value: String): CardFormValues.CardExpiry
    fun formatExpiry(expiry: CardFormValues.CardExpiry): String
    fun createExpiry(month: Int, year: Int): CardFormValues.CardExpiry
    fun maskCardNumber(cardNumber: String, expiry: String): String
}
