/*
 * Turns a saved payment method into ExistingCardDetails or NoPaymentDetails, and turns entered or
 * saved card details into the billing request models. It keeps no state, so one instance can serve
 * every call.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.billing.CreditCardInfo
import uk.co.zalmeto.corvettesdk.billing.NoCreditCardInfo
import uk.co.zalmeto.corvettesdk.billing.PaymentMethods
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel

/**
 * Maps between the domain [PaymentDetails] and the API layer [BillingModel].
 */
class DefaultCardPaymentsConverter @Inject constructor() : CardPaymentsConverter {

    /**
     * This when is an expression with no else, so it compiles only while its two branches cover
     * every PaymentMethods case. A null cvv is stored as an empty string instead of null.
     */
    override fun toDomain(method: PaymentMethods): PaymentDetails = when (method) {
        is CreditCardInfo -> PaymentDetails.ExistingCardDetails(
                method.billingProviderPaymentMethodId,
                method.creditCardType,
                method.cvv ?: "",
                method.creditCardNumber,
                CardExpiry(method.expirationMonth, method.expirationYear)
        )
        NoCreditCardInfo -> PaymentDetails.NoPaymentDetails
    }

    override fun toCreditCardInfo(card: PaymentDetails.NewCardDetails): BillingModel.CreditCardInfo {
        return BillingModel.CreditCardInfo(card.name, card.cardNumber, card.cardType, card.cvv, card.cardExpiry.month, card.cardExpiry.year)
    }

    override fun toExistingCardInfo(card: PaymentDetails.ExistingCardDetails): BillingModel.ExistingCreditCardInfo {
        return BillingModel.ExistingCreditCardInfo(card.cardType, card.cvv, card.paymentId)
    }
}
