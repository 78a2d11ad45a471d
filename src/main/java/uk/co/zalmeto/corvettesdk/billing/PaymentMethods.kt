/*
 * Models the customer's saved payment method as a sealed type, so callers handle the no-card case.
 * This CreditCardInfo is the saved card as returned, not the BillingModel.CreditCardInfo sent for
 * a new card.
 */
package uk.co.zalmeto.corvettesdk.billing

import uk.co.zalmeto.corvettesdk.billing.models.BillingModel
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The saved payment method, or [NoCreditCardInfo] when the customer has none.
 */
sealed class PaymentMethods

/**
 * A saved card; the number comes back masked, and the CVV is not always sent.
 */
@DoNotObfuscate
data class CreditCardInfo(
    val billingProviderPaymentMethodId: String,
    val creditCardType: BillingModel.CardType,
    val cvv: String?,
    val creditCardNumber: String,
    val expirationMonth: Int,
    val expirationYear: Int
) : PaymentMethods()

object NoCreditCardInfo : PaymentMethods()
