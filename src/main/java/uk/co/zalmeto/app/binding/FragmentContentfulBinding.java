/*
 * Declares the binding type for the frag_base_contentful layout, exposing its title TextView and
 * an ObservableState model slot that subclasses fill through setModel; the static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal.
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

import uk.co.zalmeto.app.detail.ObservableState;

public abstract class FragmentContentfulBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    protected ObservableState mModel;

    protected FragmentContentfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        // _localFieldCount tells the base class how many observable slots a subclass may register
        // for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setModel(@Nullable ObservableState model);

    @NonNull
    public static FragmentContentfulBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null unless a default component was set, so
        // that null is what gets passed on in that case.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentfulBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContentfulBinding>inflateInternal(inflater,
            R.layout.frag_base_contentful, root, attachToRoot, component);
    }

}
