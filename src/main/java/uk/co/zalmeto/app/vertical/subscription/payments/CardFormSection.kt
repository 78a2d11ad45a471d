/*
 * Contract for a card form section: it offers an existing-card option and a name field set, takes
 * saved card details through applyCardInfo, and reports CardFormValues.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentDetails

interface CardFormSection: PaymentFormModel {
    val existingCardOption: PaymentOption
    val nameFieldSet: PaymentOption
    override val paymentDetails: CardFormValues
    override fun setChangeListener(listener: ((CardFormValues) -> Unit)?)
    fun applyCardInfo(cardDetails: PaymentDetails.ExistingCardDetails)
    override fun clear()
    override fun reset()
}
