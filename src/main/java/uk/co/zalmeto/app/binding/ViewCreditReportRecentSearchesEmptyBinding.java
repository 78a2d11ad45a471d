/*
 * Typed binding for a layout with one TextView and a @Bindable String named emptyMessage, with
 * setEmptyMessage left to a subclass. Both inflate overloads reach ViewDataBinding.inflateInternal
 * with the view_credit_report_recent_searches_empty layout and return the binding typed to this
 * class.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class ViewCreditReportRecentSearchesEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    /**
     * Written through the subclass's setEmptyMessage; it may be null.
     */
    @Bindable
    protected String emptyMessage;

    protected ViewCreditReportRecentSearchesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public abstract void setEmptyMessage(@Nullable String emptyMessage);

    /**
     * Shortcut using DataBindingUtil's default component.
     */
    public static ViewCreditReportRecentSearchesEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; root may be null.
     */
    @Deprecated
    public static ViewCreditReportRecentSearchesEmptyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_credit_report_recent_searches_empty, root, attachToRoot, component);
    }
}
