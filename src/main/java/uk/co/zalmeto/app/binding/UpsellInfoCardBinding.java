/*
 * Holds the title, value and description text views of an upsell info card and inflates the card's
 * layout. A caller inflates it and passes an UpsellItem.UpsellItemModel to setItem, implemented by
 * the concrete subclass. The card's root CardView is accepted by the constructor but is not kept
 * as a field.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem;

public abstract class UpsellInfoCardBinding extends ViewDataBinding {
    public final TextView mTitleText;
    public final TextView mValueText;
    public final TextView mDescriptionText;
    /**
     * Protected slot for the card's model, null until a subclass's setItem fills it.
     */
    protected UpsellItem.UpsellItemModel mItem;

    protected UpsellInfoCardBinding(Object bindingComponent, View root, int localFieldCount,
        CardView root2, TextView titleText, TextView valueText, TextView descriptionText) {
        // The superclass is set up first, then the three text views are stored.
        super(bindingComponent, root, localFieldCount);
        this.mTitleText = titleText;
        this.mValueText = valueText;
        this.mDescriptionText = descriptionText;
    }

    public static UpsellInfoCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component so callers can omit it.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpsellInfoCardBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the upsell info card layout and casts the returned binding. The view is
        // attached to root only if attachToRoot is true and root is non-null.
        return (UpsellInfoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_upsell_info, root,
            attachToRoot, component);
    }

    public abstract void setItem(UpsellItem.UpsellItemModel item);
}
