/*
 * Gives typed access to the icon, title and value text of the row_report_empty_main_account
 * layout, and holds the ActionRowBase.IconRow that its expressions read. The static inflate
 * methods have ViewDataBinding.inflateInternal build a concrete subclass, which implements
 * setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public abstract class ReportEmptyMainAccountBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView valueText;

    protected ActionRowBase.IconRow mViewModel;

    /**
     * Keeps the icon and the two text views as public fields after passing the component, root and
     * observable-slot count to ViewDataBinding.
     */
    protected ReportEmptyMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, ConstraintLayout root, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(ActionRowBase.IconRow viewModel);

    public static ReportEmptyMainAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to inflateWithBinding.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ReportEmptyMainAccountBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on inflateInternal returning this layout's generated binding.
        return (ReportEmptyMainAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_report_empty_main_account, root, attachToRoot, component);
    }

}
