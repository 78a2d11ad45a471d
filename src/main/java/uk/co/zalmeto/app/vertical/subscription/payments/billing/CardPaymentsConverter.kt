/*
 * Declares the mapping from billing payment methods to PaymentDetails, and from new or saved card
 * details back to the billing request models.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import uk.co.zalmeto.corvettesdk.billing.PaymentMethods
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel

interface CardPaymentsConverter {
    fun toDomain(method: PaymentMethods): PaymentDetails
    fun toCreditCardInfo(card: PaymentDetails.NewCardDetails): BillingModel.CreditCardInfo
    fun toExistingCardInfo(card: PaymentDetails.ExistingCardDetails): BillingModel.ExistingCreditCardInfo
}
