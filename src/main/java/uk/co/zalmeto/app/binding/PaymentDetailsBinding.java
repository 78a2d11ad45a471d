/*
 * Abstract binding for the payment details section, storing the CardFormSection model that
 * subclasses bind through setPaymentDetailsModel. It defines no inflate helpers or view fields.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;

public abstract class PaymentDetailsBinding extends ViewDataBinding {
  protected CardFormSection mPaymentDetailsModel;

  protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPaymentDetailsModel(
      CardFormSection paymentDetailsModel);
}
