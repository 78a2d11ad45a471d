/*
 * Gives typed access to the two Switch views of the frag_settings layout, and holds the
 * SettingsPresenter that its expressions read. The inflate methods have
 * ViewDataBinding.inflateInternal create the concrete subclass, which implements setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.settings.SettingsPresenter;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    public final Switch firstSwitch;

    public final Switch secondSwitch;

    protected SettingsPresenter mViewModel;

    /**
     * Of the four views passed in, only the two switches are kept as public fields.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView header, Switch firstSwitch, Switch secondSwitch, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    public abstract void setViewModel(SettingsPresenter viewModel);

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithBinding with DataBindingUtil's default component.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SettingsFragmentBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding built for R.layout.frag_settings.
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_settings, root, attachToRoot, component);
    }

}
