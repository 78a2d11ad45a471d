/*
 * Exposes a card form's number, expiry, security code and name fields for data binding, with
 * CardFormValues as its payment details.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.Observable

interface CardPaymentFormView: PaymentFormModel, Observable {
    val cardNumberField: PaymentFormField
    val expiryDateField: PaymentFormField
    val securityCodeField: PaymentFormField
    val nameField: PaymentFormField
    override val paymentDetails: CardFormValues
    override fun setChangeListener(listener: ((CardFormValues) -> Unit)?)
    override fun clear()
    override fun reset()
}
