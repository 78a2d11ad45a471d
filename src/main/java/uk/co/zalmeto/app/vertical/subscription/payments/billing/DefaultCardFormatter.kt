/*
 * Implements the card text rules by filtering characters rather than matching patterns, so text
 * with stray separators still parses.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import java.util.Locale
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormValues

/**
 * Card numbers are shown in groups of four digits and expiry dates as MM/YY; an expiry is stored
 * as (month, four-digit year).
 */
class DefaultCardFormatter : CardFormatter {

    override fun stripSpaces(value: String): String = value.filter { !it.isWhitespace() }

    /**
     * E.g. "41111111 1111" becomes "4111 1111 1111"; the last group may be shorter than four.
     */
    override fun formatCardNumber(cardNumber: String): String =
        stripSpaces(cardNumber).chunked(4).joinToString(" ")

    /**
     * Reads up to four digits, e.g. "1225" or "12/25" gives (12, 2025) shown as "12/25"; missing
     * digits count as 0.
     */
    override fun parseExpiry(value: String): CardFormValues.CardExpiry {
        val digits = value.filter { it.isDigit() }.take(4)
        if (digits.isEmpty()) {
            return CardFormValues.CardExpiry.createEmpty()
        }
        val month = digits.take(2).toIntOrNull() ?: 0
        // Two-digit years are read as 20xx; "123" gives year 2003, and "1" gives year 0, which
        // isValidExpiry rejects.
        val year = digits.drop(2).toIntOrNull()?.let { 2000 + it } ?: 0
        // The slash is put back only once a year digit exists, so typing "12" shows "12" and "123"
        // shows "12/3".
        val text = if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
        return CardFormValues.CardExpiry(Pair(month, year), text)
    }

    override fun formatExpiry(expiry: CardFormValues.CardExpiry): String = expiry.stringValue

    override fun createExpiry(month: Int, year: Int): CardFormValues.CardExpiry =
        CardFormValues.CardExpiry(Pair(month, year), String.format(Locale.UK, "%02d/%02d", month, year % 100))

    /**
     * Only the last four digits and the already formatted expiry text appear.
     */
    override fun maskCardNumber(cardNumber: String, expiry: String): String =
        "Card ending ${stripSpaces(cardNumber).takeLast(4)}, expires $expiry"
}
