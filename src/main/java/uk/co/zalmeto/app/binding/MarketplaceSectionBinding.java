/*
 * Binds one marketplace card to a MarketplaceSectionItem.Vertical: title, badge image, a trailing
 * icon chosen by whether the item is external, and a swap between that icon and a progress bar
 * while the item's loading flag is true. Three dirty bits drive executeBindings: 1 when the
 * observed loading flag changes, 2 when setItem supplies a new item, and 4 from invalidateAll,
 * which alone attaches the card's click listener. A click on the card reaches onItemClicked, which
 * hands the item to its own listener.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

public class MarketplaceSectionBinding extends MarketplaceRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;

    public MarketplaceSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketplaceSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five views are mapped in all; the 1 passed first is the number of observable slots, used
        // for the item's loading flag.
        super(bindingComponent, root, 1,
                (ImageView) bindings[3],
                (ProgressBar) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mIcon.setTag(null);
        this.mProgressBar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mBadge.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // Created after setRootTag so the click handler is ready before the first bind attaches it.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; because executeBindings tests masks 6 and 7, it refreshes
            // text, image, icon and loading state as well as attaching the click listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemDisplayableTaskIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemDisplayableTaskIsLoading(ObservableBoolean ItemDisplayableTaskIsLoading, int fieldId) {
        // Only a change to the observable's value as a whole (field id 0) marks the loading bit;
        // other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 96 is the item variable's id; any other id returns false and leaves the binding
        // unchanged.
        if (96 == variableId) {
            setItem((MarketplaceSectionItem.Vertical) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MarketplaceSectionItem.Vertical item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String field1 = null;
        Drawable iconAndroidDrawableBaseline_open_in_new_GreyIconAndroidDrawableIc_arrow_next = null;
        String field = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MarketplaceSectionItem.Vertical item = this.mItem;
        boolean itemIsExternal = false;
        boolean itemDisplayableTaskIsLoading = false;
        ObservableBoolean itemDisplayableTaskIsLoadingObservableBoolean = null;
        boolean itemDisplayableTaskIsLoadingBooleanTrue = false;

        // Mask 7 is any of the three bits, so the loading state is re-read whenever anything
        // changed, since a new item brings a new observable.
        if ((dirtyFlags & 7L) != 0) {
            // Mask 6 means the item was replaced or everything was invalidated; only then are the
            // title, image URL and external flag read. With a null item they stay null and false,
            // which clears the title and badge and picks the arrow icon.
            if ((dirtyFlags & 6L) != 0) {
                if (item != null) {
                    field = item.getTitle();
                    itemIsExternal = item.isExternal();
                    field1 = item.getImageUrl();
                }
                if ((dirtyFlags & 6L) != 0) {
                    if (itemIsExternal) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                // External items show an "open in new" icon instead of the arrow
                iconAndroidDrawableBaseline_open_in_new_GreyIconAndroidDrawableIc_arrow_next = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mIcon.getContext(),
                        itemIsExternal ? R.drawable.ic_baseline_open_in_new_grey : R.drawable.ic_arrow_next);
            }

            if (item != null) {
                itemDisplayableTaskIsLoadingObservableBoolean = item.getLoading();
            }
            // Points observable slot 0 at the current item's loading flag, so later changes to it
            // reach onFieldChange.
            updateRegistration(0, itemDisplayableTaskIsLoadingObservableBoolean);
            if (itemDisplayableTaskIsLoadingObservableBoolean != null) {
                itemDisplayableTaskIsLoading = itemDisplayableTaskIsLoadingObservableBoolean.get();
            }

            // Both polarities are kept: the progress bar is shown while loading and the icon while
            // not. Example: get() returns true, so the progress bar is visible and the icon
            // hidden; a null item counts as not loading.
            itemDisplayableTaskIsLoadingBooleanTrue = itemDisplayableTaskIsLoading;
            itemDisplayableTaskIsLoading = !itemDisplayableTaskIsLoading;
        }
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIcon, iconAndroidDrawableBaseline_open_in_new_GreyIconAndroidDrawableIc_arrow_next);
            ViewBindings.loadCachedImage(this.mBadge, field1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, field);
        }
        if ((dirtyFlags & 7L) != 0) {
            ViewBindings.setVisible(this.mIcon, itemDisplayableTaskIsLoading);
            ViewBindings.setVisible(this.mProgressBar, itemDisplayableTaskIsLoadingBooleanTrue);
        }
        // Only a full invalidation attaches the listener; it reads mItem at click time, so
        // replacing the item needs no reattachment.
        if ((dirtyFlags & 4L) != 0) {
            this.mboundView0.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final void onItemClicked(int itemId, View view) {
        MarketplaceSectionItem.Vertical item = this.mItem;
        boolean callbackItemNotNull = false;

        callbackItemNotNull = item != null;
        // A click with no item or no listener does nothing; otherwise the listener receives the
        // bound item.
        if (callbackItemNotNull) {
            Function1<MarketplaceSectionItem.Vertical, Unit> listener = item.getListener();
            boolean listenerNotNull = false;
            listenerNotNull = listener != null;
            if (listenerNotNull) {
                listener.invoke(item);
            }
        }
    }
}
