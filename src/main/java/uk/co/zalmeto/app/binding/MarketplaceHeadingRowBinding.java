/*
 * Binds a marketplace section heading row. inflate loads row_marketplace_heading, and the
 * resulting binding exposes a title and a subtitle view and holds a MarketplaceSectionItem.Heading
 * as its presenter. The three-argument inflate fills in the default binding component, and a
 * subclass implements setPresenter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

/**
 * LayoutBinding
 */
public abstract class MarketplaceHeadingRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    @Bindable
    protected MarketplaceSectionItem.Heading presenter;

    /**
     * Only title and subtitle are kept, and they arrive in that order after the three base-class
     * arguments.
     */
    protected MarketplaceHeadingRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView title,
            TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public static MarketplaceHeadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarketplaceHeadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       Object bindingComponent) {
        // The cast assumes that the binding registered for row_marketplace_heading extends this
        // class; otherwise it throws ClassCastException.
        return (MarketplaceHeadingRowBinding) inflateInternal(inflater,
                R.layout.row_marketplace_heading, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(@Nullable MarketplaceSectionItem.Heading presenter);
}
