/*
 * Binds a single title TextView to a UiText item model, which the concrete binding receives
 * through setItemModel; the protected mItemModel field holds that model for subclasses.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.utils.UiText;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView titleText;

    protected UiText mItemModel;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }


    public abstract void setItemModel(UiText itemModel);

}
