/*
 * Abstract binding for the screen shown after a loan callback request completes. It exposes a
 * title text view and an icon image, and it has no bound variables, so it declares no setter.
 * Inflating with the default component forwards to the overload that inflates the
 * callback-complete fragment layout. A second title text view is passed to the constructor but is
 * not stored, so it cannot be reached through this class.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class LoanCallbackCompleteBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconImage;

    protected LoanCallbackCompleteBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                          TextView titleText2, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public static LoanCallbackCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoanCallbackCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        return ViewDataBinding.<LoanCallbackCompleteBinding>inflateInternal(inflater, R.layout.fragment_loan_request_callback_complete, root, attached, bindingComponent);
    }

}
