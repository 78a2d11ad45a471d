/*
 * Abstract binding for the services fragment, exposing its services container and a visibility
 * flag. Inflating without a component uses the default binding component and forwards to the
 * deprecated overload, which inflates the services fragment layout through the library helper. The
 * class is abstract, so a subclass must supply any binding behaviour.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class ServicesFragmentBinding extends ViewDataBinding {

    /**
     * Flag held for subclasses; nothing in this class reads or writes it.
     */
    protected boolean visible;

    public final LinearLayout servicesContainer;

    protected ServicesFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout servicesContainer) {
        super(bindingComponent, root, localFieldCount);
        this.servicesContainer = servicesContainer;
    }

    public static ServicesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        return ViewDataBinding.<ServicesFragmentBinding>inflateInternal(inflater, R.layout.frag_services, root, attached, bindingComponent);
    }

}
