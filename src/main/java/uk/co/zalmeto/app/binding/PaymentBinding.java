/*
 * Abstract binding for a payment option row. It exposes the icon, the container and the radio
 * button as public final views, and keeps the bound PaymentOption protected for the concrete
 * subclass. Only the views assigned in the constructor are kept as fields. The concrete binding
 * implements setPaymentMethod.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.PaymentOption;

public abstract class PaymentBinding extends ViewDataBinding {
    protected PaymentOption paymentMethod;
    public final ImageView iconView;
    public final LinearLayout paymentContainer;
    public final RadioButton selectedRadio;

    protected PaymentBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, CardView firstCard, CardView secondCard, LinearLayout container, RadioButton radio, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon;
        this.paymentContainer = container;
        this.selectedRadio = radio;
    }

    public abstract void setPaymentMethod(PaymentOption paymentOption);
}
