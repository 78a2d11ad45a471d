/*
 * Contract for a payment form's values: read, replace, clear, reset, and one change listener.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

interface PaymentFormModel {
    val paymentDetails: CardFormValues
    fun setPaymentDetails(values: CardFormValues)
    fun clear()
    fun setChangeListener(listener: ((CardFormValues) -> Unit)?)
    fun reset()
}
