/*
 * Holds typed references to the icon, progress bar, badge and title of a marketplace vertical row
 * and inflates that row's layout. A caller inflates it, then passes a
 * MarketplaceSectionItem.Vertical to setItem. How that item reaches the four views is up to the
 * concrete subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

public abstract class MarketplaceRowBinding extends ViewDataBinding {
    public final ImageView mIcon;
    public final ProgressBar mProgressBar;
    public final ImageView mBadge;
    public final TextView mTitle;
    /**
     * Protected slot for the row's item, null until a subclass's setItem fills it.
     */
    protected MarketplaceSectionItem.Vertical mItem;

    protected MarketplaceRowBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView icon, ProgressBar progressBar, ImageView badge, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.mIcon = icon;
        this.mProgressBar = progressBar;
        this.mBadge = badge;
        this.mTitle = title;
    }

    public static MarketplaceRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Shortcut to inflateInternal using the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketplaceRowBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Asks the data binding library to inflate the vertical row layout and casts the binding
        // it returns to this type.
        return (MarketplaceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_marketplace_vertical, root,
            attachToRoot, component);
    }

    public abstract void setItem(MarketplaceSectionItem.Vertical item);
}
