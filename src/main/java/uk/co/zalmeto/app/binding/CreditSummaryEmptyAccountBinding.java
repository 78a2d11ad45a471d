/*
 * Gives typed access to the icon and the two text views of the row_credit_summary_empty_account
 * layout, and holds the ActionRow that its expressions read. Inflation goes through
 * ViewDataBinding.inflateInternal, which creates the concrete subclass that implements
 * setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.summary.ActionRow;

public abstract class CreditSummaryEmptyAccountBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected ActionRow mViewModel;

    /**
     * Keeps the views that the subclass handed over after mapping the layout, and passes the
     * observable-slot count on to ViewDataBinding.
     */
    protected CreditSummaryEmptyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(ActionRow viewModel);

    public static CreditSummaryEmptyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithBinding with DataBindingUtil's default component.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CreditSummaryEmptyAccountBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout's generated binding being this type.
        return (CreditSummaryEmptyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_credit_summary_empty_account, root, attachToRoot, component);
    }

}
