/*
 * Binds an upsell carousel card that links out. inflate loads card_upsell_external_link, the
 * binding exposes the title and description text views, and a subclass stores an
 * UpsellItem.UpsellLinkItem through setItem and rebinds. The three-argument inflate fills in the
 * default binding component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem;

/**
 * LayoutBinding
 */
public abstract class UpsellExternalLinkCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;

    @Bindable
    protected UpsellItem.UpsellLinkItem item;

    /**
     * titleText is stored as title and bodyLabel as description, and these two are the only views
     * held as fields.
     */
    protected UpsellExternalLinkCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CardView cardView,
            TextView titleText,
            TextView bodyLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = titleText;
        this.description = bodyLabel;
    }

    public static UpsellExternalLinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpsellExternalLinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        Object bindingComponent) {
        // The cast relies on the binding registered for card_upsell_external_link extending this
        // class; another layout id would throw ClassCastException.
        return (UpsellExternalLinkCardBinding) inflateInternal(inflater,
                R.layout.card_upsell_external_link, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable UpsellItem.UpsellLinkItem item);
}
