/*
 * Holds typed references to the views of one payment entry field: an icon, label, input container,
 * clear icon, error text, root layout and edit text. A PaymentFormField is supplied through
 * setField. PaymentDetailsBindingImpl calls setField for each of its four included fields whenever
 * the matching dirty bit is set.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField;

public abstract class PaymentDetailsEntryFieldBinding extends ViewDataBinding {
    public final ImageView mCardIcon;
    public final TextView mLabelText;
    public final FrameLayout mInputContainer;
    public final AppCompatImageView mClearIcon;
    public final TextView mErrorText;
    /**
     * The ConstraintLayout passed as root2. This is separate from the root view handed to the
     * superclass.
     */
    public final ConstraintLayout mRoot;
    public final AppCompatEditText mInput;
    /**
     * Protected slot for the bound form field, null until a subclass's setField fills it.
     */
    protected PaymentFormField mField;

    protected PaymentDetailsEntryFieldBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView cardIcon, CardView card, TextView labelText, FrameLayout inputContainer,
        AppCompatImageView clearIcon, TextView errorText, ConstraintLayout root2,
        AppCompatEditText input) {
        // The superclass gets the binding root view, and the view references are stored after it
        // is set up.
        super(bindingComponent, root, localFieldCount);
        this.mCardIcon = cardIcon;
        this.mLabelText = labelText;
        this.mInputContainer = inputContainer;
        this.mClearIcon = clearIcon;
        this.mErrorText = errorText;
        this.mRoot = root2;
        this.mInput = input;
    }

    /**
     * Implemented by the concrete subclass. PaymentDetailsBindingImpl may pass null here when its
     * presenter is null.
     */
    public abstract void setField(PaymentFormField field);
}
