/*
 * Typed binding for the accounts header row. It exposes the icon view and holds a ClickableItem
 * named account, with setAccount left to the subclass. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with the row_report_accounts_header layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ClickableItem;

public abstract class RowReportAccountsHeaderBinding extends ViewDataBinding {

    @Bindable
    protected ClickableItem account;

    @NonNull
    public final ImageView icon;

    protected RowReportAccountsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setAccount(@Nullable ClickableItem account);

    /**
     * Shortcut using DataBindingUtil's default component.
     */
    public static RowReportAccountsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; the result is cast to this type by inflateInternal.
     */
    @Deprecated
    public static RowReportAccountsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_accounts_header, root, attachToRoot, component);
    }
}
