/*
 * Declares the binding type for the frag_preapproved layout, exposing four value TextViews and a
 * PreapprovedDisplayValues slot that subclasses fill through setDisplayValues. The subclass
 * constructor hands the views in first-to-fourth order and they are kept in final fields, so they
 * stay fixed for the binding's life. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, with the first one passing DataBindingUtil's default component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedDisplayValues;

public abstract class FragmentPreapprovedBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstValueView;

    @NonNull
    public final TextView secondValueView;

    @NonNull
    public final TextView thirdValueView;

    @NonNull
    public final TextView fourthValueView;

    protected PreapprovedDisplayValues mDisplayValues;

    /**
     * All four parameters have the same type, so passing them in the wrong order compiles without
     * error but puts each view in the wrong field.
     */
    protected FragmentPreapprovedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstValueView, TextView secondValueView, TextView thirdValueView,
        TextView fourthValueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstValueView = firstValueView;
        this.secondValueView = secondValueView;
        this.thirdValueView = thirdValueView;
        this.fourthValueView = fourthValueView;
    }
    public abstract void setDisplayValues(@Nullable PreapprovedDisplayValues displayValues);

    @NonNull
    public static FragmentPreapprovedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, while inflateWithComponent accepts an
        // explicit one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPreapprovedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: when attachToRoot is false, root
        // only supplies layout parameters for the inflated view.
        return ViewDataBinding.<FragmentPreapprovedBinding>inflateInternal(inflater,
            R.layout.frag_preapproved, root, attachToRoot, component);
    }

}
