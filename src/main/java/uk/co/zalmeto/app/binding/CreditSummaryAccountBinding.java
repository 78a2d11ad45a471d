/*
 * Abstract binding for a credit summary account row. It exposes the row's logo image and five text
 * views as final fields. The three-argument inflate fills in the default binding component and
 * delegates to the four-argument overload, which passes the account row layout to the library's
 * internal inflater. Subclasses implement setSummary to receive an account row.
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

import uk.co.zalmeto.app.vertical.summary.ActiveAccountRow;

public abstract class CreditSummaryAccountBinding extends ViewDataBinding {

    /**
     * Account row held for subclasses; the abstract setSummary is where a new one is supplied.
     */
    protected ActiveAccountRow summary;

    public final ImageView logoImage;

    public final TextView nameText;

    public final TextView balanceText;

    public final TextView limitText;

    public final TextView statusText;

    public final TextView dateText;

    protected CreditSummaryAccountBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage,
                                          TextView nameText, TextView balanceText, TextView limitText, TextView statusText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    public static CreditSummaryAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        // Uses the default component from DataBindingUtil, so both overloads inflate through the
        // same path.
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreditSummaryAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        return ViewDataBinding.<CreditSummaryAccountBinding>inflateInternal(inflater, R.layout.row_credit_summary_account, root, attached, bindingComponent);
    }

    public abstract void setSummary(ActiveAccountRow Summary);

}
