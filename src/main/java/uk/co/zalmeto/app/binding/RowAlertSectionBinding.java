/*
 * Typed binding for one alert-detail row. It holds the AlertDetailPresenter.DetailRow as section
 * and leaves setSection to the subclass, which copies the row into views. Both inflate overloads
 * reach ViewDataBinding.inflateInternal with the row_alert_section layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;

public abstract class RowAlertSectionBinding extends ViewDataBinding {

    @Bindable
    protected AlertDetailPresenter.DetailRow section;

    /**
     * Exposes no views; the subclass keeps its own private references.
     */
    protected RowAlertSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSection(@Nullable AlertDetailPresenter.DetailRow section);

    /**
     * Uses DataBindingUtil's default component.
     */
    public static RowAlertSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowAlertSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_alert_section, root, attachToRoot, component);
    }
}
