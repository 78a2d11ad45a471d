/*
 * Binds an UpsellLinkItem to a card's title and description and routes action button clicks to the
 * item's onClick function. Two dirty bits drive executeBindings: 0x1 is set by setItem and 0x2 by
 * invalidateAll. Either bit refreshes both texts, and only 0x2 attaches the click listener. The
 * listener is built once in the constructor and calls back into onItemClicked, which reads the
 * current item at click time.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem;

public class UpsellCardBindingImpl extends UpsellExternalLinkCardBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mContainer;
    private final ImageButton mActionButton;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card container needs an id lookup; it goes into binding slot 4. Slots 0 to 3
        // are the other views found by mapping.
        sViewsWithIds.put(R.id.cardViewContainer, 4);
    }


    public UpsellCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root into five slots, indexes 0 to 4, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpsellCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing here is observed, which is why onFieldChange always
        // returns false. Slots 4, 2 and 1 go to the superclass as card, description and title.
        super(bindingComponent, root, 0, (CardView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing the tags left by mapping on the bound views keeps them from being mistaken for
        // unbound layout markers later.
        this.description.setTag(null);
        mContainer = (FrameLayout) bindings[0];
        mContainer.setTag(null);
        mActionButton = (ImageButton) bindings[3];
        mActionButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // One listener, created once with id 1 and this binding as handler. Clicks call
        // onItemClicked, so a later setItem takes effect without re-attaching it.
        mClickListener = new ClickListener(this, 1);
        // Sets bit 0x2 so the first pass fills the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so the own flags are the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of ORing: bit 0x2 falls within mask 0x3, so it already covers
            // the item refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        UpsellItem.UpsellLinkItem item = this.item;
        boolean itemNotNull = false;

        // The item is read once into a local. A null item, or an item with a null onClick, makes
        // the click do nothing. The position argument is not used.
        itemNotNull = (item) != (null);
        if (itemNotNull) {

            kotlin.jvm.functions.Function0<kotlin.Unit> onClick = null;

            onClick = item.getOnClick();

            boolean onClickNotNull = (onClick) != (null);
            if (onClickNotNull) {

                onClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 60 is the only one accepted, and the same id is notified in setItem. Other
        // ids return false.
        if (60 == variableId) {
            setItem((UpsellItem.UpsellLinkItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(UpsellItem.UpsellLinkItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read the title and description. It does not re-attach
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock so a setItem arriving mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpsellItem.UpsellLinkItem item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so both text views are set to null text.
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // Runs only after invalidateAll, for example once after construction, because one listener
        // instance serves for the binding's lifetime.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mActionButton.setOnClickListener(mClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all / click listener
    flag mapping end*/
}
