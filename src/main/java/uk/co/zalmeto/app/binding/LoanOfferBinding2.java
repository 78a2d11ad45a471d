/*
 * Abstract binding that holds a credit cards prompt view model and exposes only the amount text
 * and the apply button. The divider, image and info layout passed to the constructor are dropped
 * after the superclass call. There is no inflate helper, and the class is abstract, so instances
 * can only come from a subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel;

public abstract class LoanOfferBinding2 extends ViewDataBinding {

    protected CreditCardsPromptViewModel loanOffer;

    public final TextView amountText;

    public final Button applyButton;

    protected LoanOfferBinding2(Object bindingComponent, View root, int localFieldCount, View div, TextView amountText,
                                ImageView imageView, ConstraintLayout infoLayout, Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.applyButton = applyButton;
    }

}
