/*
 * Binds the row_date_event layout, exposing its date TextView and the ConstraintLayout row, and
 * declares setDate for the concrete binding to push a date string into the row. Instances come
 * from inflate, which inflates that layout and returns its binding object.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class DateEventRowBinding extends ViewDataBinding {

    public final TextView dateView;

    public final ConstraintLayout rowLayout;

    /**
     * Holds the date handed to the binding; subclasses set and read it.
     */
    protected String mDate;

    protected DateEventRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, ConstraintLayout rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.rowLayout = rowLayout;
    }

    public static DateEventRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DateEventRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic, so the cast only fixes the static type of the binding
        // created for R.layout.row_date_event.
        return (DateEventRowBinding)ViewDataBinding.<DateEventRowBinding>inflateInternal(inflater, R.layout.row_date_event, root, attachToRoot, bindingComponent);
    }




    public abstract void setDate(String date);


}
