/*
 * Base binding for the subscription payments security-code form, holding one included entry-field
 * binding and the bound form model.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel;

public abstract class SubscriptionPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final PaymentDetailsEntryFieldBinding guideline;

  /**
   * Form model for the layout; this class declares no setter, so only a subclass assigns it.
   */
  @Bindable
  protected SecurityCodeFormModel paymentsModel;

  protected SubscriptionPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, PaymentDetailsEntryFieldBinding detailsEntryField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = detailsEntryField;
    setContainedBinding(this.guideline);
  }
}
