/*
 * Declares the checks the payment form runs on card input; isValidForm combines the field checks
 * into one result for the whole form.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormValues

/**
 * Checks the card details of the payment form.
 */
interface CardValidator {
    fun isValidCardNumber(cardNumber: String): Boolean
    fun isValidExpiry(expiry: CardFormValues.CardExpiry): Boolean
    fun isValidCvv(cvv: String): Boolean
    fun isNotBlank(value: String): Boolean
    fun isValidForm(values: CardFormValues): Boolean
}
