/*
 * Gives typed access to the title, the container and the icon of the row_info_card_subheading
 * layout, and holds the SectionItem.SubHeadingItem that its expressions read. The inflate methods
 * rely on ViewDataBinding.inflateInternal to build the concrete subclass that implements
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

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem;

public abstract class InfoCardSubheadingBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ConstraintLayout container;

    public final ImageView icon;

    protected SectionItem.SubHeadingItem mViewModel;

    /**
     * Stores the views the subclass mapped from the layout, after handing the component, root and
     * observable-slot count to ViewDataBinding.
     */
    protected InfoCardSubheadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout container, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
    }

    public abstract void setViewModel(SectionItem.SubHeadingItem viewModel);

    public static InfoCardSubheadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to inflateWithBinding.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static InfoCardSubheadingBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that inflateInternal builds for this layout.
        return (InfoCardSubheadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_subheading, root, attachToRoot, component);
    }

}
