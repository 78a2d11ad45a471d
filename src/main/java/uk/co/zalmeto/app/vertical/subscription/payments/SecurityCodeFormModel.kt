/*
 * Payment form model that also exposes its single observable security-code field.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.Observable

interface SecurityCodeFormModel : PaymentFormModel, Observable {
    val fieldState: PaymentFormField
}
