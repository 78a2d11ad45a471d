/*
 * Holds the card scheme enum and the request and error shapes of the billing API. The two request
 * classes wrap card info with a product id for the two pending transaction calls, and
 * ErrorResponse is what BillingTransactionRepository parses from an error body.
 */
package uk.co.zalmeto.corvettesdk.billing.models

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Request and error models for the billing API
 */
object BillingModel {

    @DoNotObfuscate
    enum class CardType {
        Visa,
        Mastercard;

        companion object {
            /**
             * Reads the card scheme from the leading digits; spaces are ignored. Numbers of any
             * other scheme give null.
             */
            fun fromCardNumber(cardNumber: String): CardType? {
                val digits = cardNumber.filter { it != ' ' }
                // A short or non-numeric prefix becomes 0, which falls in no range below.
                val prefix2 = digits.take(2).toIntOrNull() ?: 0
                val prefix4 = digits.take(4).toIntOrNull() ?: 0
                return when {
                    // A leading 4 is tested first; e.g. "4111" gives the first type.
                    digits.startsWith("4") -> Visa
                    // E.g. "5412" has prefix2 54 and gives the second type; the four-digit range
                    // needs all four digits, so "230" gives null.
                    prefix2 in 51..55 || (digits.length >= 4 && prefix4 in 2221..2720) -> Mastercard
                    else -> null
                }
            }
        }
    }

    /**
     * A new card, sent in full.
     */
    @DoNotObfuscate
    data class CreditCardInfo(
        val nameOnCard: String,
        val cardNumber: String,
        val cardType: CardType,
        val cvv: String,
        val expirationMonth: Int,
        val expirationYear: Int
    )

    /**
     * A saved card, sent by its payment method id with a fresh CVV.
     */
    @DoNotObfuscate
    data class ExistingCreditCardInfo(
        val cardType: CardType,
        val cvv: String,
        val billingProviderPaymentMethodId: String
    )

    @DoNotObfuscate
    data class PendingTransactionRequest(
        val productId: String,
        val creditCardInfo: CreditCardInfo
    )

    @DoNotObfuscate
    data class ExistingCardTransactionRequest(
        val productId: String,
        val existingCreditCardInfo: ExistingCreditCardInfo
    )

    @DoNotObfuscate
    data class ErrorResponse(
        val errorStatus: PaymentResult?
    )
}
