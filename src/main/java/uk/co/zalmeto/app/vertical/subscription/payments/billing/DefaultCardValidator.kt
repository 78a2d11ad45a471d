/*
 * Checks each card field on its own terms and combines them in isValidForm, where a saved card
 * skips the number, name and expiry checks because only its CVV is sent. Every check depends only
 * on its input, apart from isValidExpiry, which reads the current month in UTC.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import java.util.Calendar
import java.util.TimeZone
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormValues

/**
 * A card number has 13 to 19 digits and passes the Luhn check; an expiry is a month from now on; a
 * security code has 3 or 4 digits. A saved card only needs its security code.
 */
class DefaultCardValidator : CardValidator {

    override fun isValidCardNumber(cardNumber: String): Boolean {
        // Only spaces are removed; any other separator makes the all-digits check below fail.
        val digits = cardNumber.filter { it != ' ' }
        if (digits.length !in 13..19 || !digits.all { it.isDigit() }) {
            return false
        }
        // Luhn: every second digit from the right is doubled, and the sum must end in 0.
        val sum = digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            // A doubled digit above 9 has 9 taken off, e.g. 7 doubles to 14 and counts as 5.
            if (i % 2 == 1) (if (d * 2 > 9) d * 2 - 9 else d * 2) else d
        }.sum()
        return sum % 10 == 0
    }

    override fun isValidExpiry(expiry: CardFormValues.CardExpiry): Boolean {
        val (month, year) = expiry.datePair
        if (month !in 1..12) {
            return false
        }
        val now = Calendar.getInstance(TimeZone.getTimeZone("utc"))
        val currentYear = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added to compare with the card's months 1 to 12.
        val currentMonth = now.get(Calendar.MONTH) + 1
        // A card stays valid through its whole expiry month: in the current year, the current
        // month passes and the month before fails.
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    override fun isValidCvv(cvv: String): Boolean = cvv.length in 3..4 && cvv.all { it.isDigit() }

    override fun isNotBlank(value: String): Boolean = value.isNotBlank()

    override fun isValidForm(values: CardFormValues): Boolean =
        if (values.existingCardId != null) {
            isValidCvv(values.cardSecurity)
        } else {
            isValidCardNumber(values.cardNumber) && isNotBlank(values.cardHolderName) &&
                isValidExpiry(values.cardExpiry) && isValidCvv(values.cardSecurity)
        }
}
