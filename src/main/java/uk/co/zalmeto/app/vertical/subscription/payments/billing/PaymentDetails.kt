/*
 * Carries the card choice from the payment form to the purchase: every field of a new card, the
 * reference to a saved one, or NoPaymentDetails when no card is chosen.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import uk.co.zalmeto.corvettesdk.billing.models.BillingModel

/**
 * The card a purchase is paid with: a new card in full, a saved card, or none.
 */
sealed class PaymentDetails {

    data class NewCardDetails(
        val name: String,
        val cardType: BillingModel.CardType,
        val cardNumber: String,
        val cardExpiry: CardExpiry,
        val cvv: String
    ) : PaymentDetails()

    /**
     * A saved card is sent by its payment id, type and CVV; its number and expiry are only shown.
     */
    data class ExistingCardDetails(
        val paymentId: String,
        val cardType: BillingModel.CardType,
        val cvv: String,
        val cardNumber: String = "",
        val cardExpiry: CardExpiry = CardExpiry(0, 0)
    ) : PaymentDetails()

    /**
     * A singleton with no fields, so a check for it needs no data.
     */
    object NoPaymentDetails : PaymentDetails()
}
