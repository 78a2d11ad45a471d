/*
 * Holds a card-payment form layout made of four nested entry-field bindings, for card number,
 * expiry date, security code and name on card, plus the CardPaymentFormView presenter that a
 * subclass binds to them. Each nested binding is stored and then registered as contained by this
 * one, so rebinds that the fields request go through the form.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;

/**
 * LayoutBinding
 */
public abstract class PaymentOptionsBinding extends ViewDataBinding {

    @NonNull
    public final PaymentDetailsEntryFieldBinding cardNumberField;
    @NonNull
    public final PaymentDetailsEntryFieldBinding expiryDateField;
    @NonNull
    public final PaymentDetailsEntryFieldBinding securityCodeField;
    @NonNull
    public final PaymentDetailsEntryFieldBinding nameOnCardField;

    @Bindable
    protected CardPaymentFormView presenter;

    protected PaymentOptionsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            PaymentDetailsEntryFieldBinding cardNumberField,
            PaymentDetailsEntryFieldBinding expiryDateField,
            PaymentDetailsEntryFieldBinding securityCodeField,
            PaymentDetailsEntryFieldBinding nameOnCardField
    ) {
        // Argument order alone decides which nested layout becomes which field. All four share one
        // type, so nothing type-checks that order.
        super(bindingComponent, root, localFieldCount);
        this.cardNumberField = cardNumberField;
        setContainedBinding(this.cardNumberField);
        this.expiryDateField = expiryDateField;
        setContainedBinding(this.expiryDateField);
        this.securityCodeField = securityCodeField;
        setContainedBinding(this.securityCodeField);
        this.nameOnCardField = nameOnCardField;
        setContainedBinding(this.nameOnCardField);
    }

    public abstract void setPresenter(@Nullable CardPaymentFormView presenter);
}
