/*
 * Declares an abstract binding for a layout with a card view, a header divider, and views for the
 * next and previous payment, along with a CardFormSection view model slot. The constructor takes
 * nine view references after the three standard arguments, and forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;

public abstract class PaymentStatusBinding extends ViewDataBinding {
    protected CardFormSection mPaymentsViewModel;

    protected PaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerDivider
        , TextView nextPaymentHeader
        , TextView nextPaymentLabel
        , TextView nextPaymentPrice
        , TextView nextPaymentTransactionDesc
        , CardView paymentStatusLayout
        , ConstraintLayout prevPaymentLayout
        , TextView prevPaymentPrice
        , TextView prevPaymentTransactionDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
