/*
 * Typed binding for a row that shows an InfoItem through four text views: title, value, subtitle
 * and hint. setInfo is left to the subclass, which decides how the item fills those views. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with the row_info_card_info layout.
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

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.InfoItem;

public abstract class RowInfoCardInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView hint;

    @Bindable
    protected InfoItem info;

    /**
     * Each view is stored in the field of the same name, so a subclass must pass them in this
     * order.
     */
    protected RowInfoCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView value, TextView subtitle, TextView hint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    public abstract void setInfo(@Nullable InfoItem info);

    /**
     * Shortcut using DataBindingUtil's default component.
     */
    public static RowInfoCardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that pass their own component; inflateInternal returns the binding cast to this
     * type.
     */
    @Deprecated
    public static RowInfoCardInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_info, root, attachToRoot, component);
    }
}
