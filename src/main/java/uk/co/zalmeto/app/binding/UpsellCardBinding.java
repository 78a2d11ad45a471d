/*
 * Binds one upsell item model to a card: the description and value text, an icon and the title
 * text's visibility are taken from the model. The item is not observed for property changes, so
 * the views refresh only when setItem is called again or the binding is invalidated. Dirty bits
 * record which of those happened, and executeBindings clears them under the object lock before
 * reading the model.
 */
package uk.co.zalmeto.app.binding;

public class UpsellCardBinding extends uk.co.zalmeto.app.binding.UpsellInfoCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card container has no binding tag and is found by id, landing at index 5 of the
        // bindings array.
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cardViewContainer, 5);
    }

    /**
     * 0x1 means a new item was set and 0x2 means a full rebind; the constructor's invalidateAll
     * replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root and icon views are kept here because indices 0 and 3 are not passed to the parent
     * constructor.
     */
    private final android.widget.FrameLayout mboundView0;

    private final android.widget.ImageView mboundView3;

    public UpsellCardBinding(@androidx.annotation.NonNull()
                             androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
                                     android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UpsellCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange returns false and setItem
        // registers nothing.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mTitleText.setTag(null);
        this.mValueText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mDescriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observables are registered, so there is never a change notification to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable()
            java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is handled; other ids return false.
        if (60 == variableId) {
            setItem((uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem.UpsellItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable()
                                uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem.UpsellItemModel Item) {
        // The item is stored without being registered as an observable, so later changes inside it
        // do not rebind on their own.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem.UpsellItemModel item = mItem;
        int itemIconResId = 0;
        java.lang.String itemDescription = null;
        java.lang.String itemValue = null;
        boolean itemVisible = false;
        // Mask 0x3 covers both a new item and a full rebind. With a null item every value keeps
        // its default: the texts become null, the icon resource id is 0 and visibility is false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.description
                itemDescription = item.getDescription();
                // read item.value
                itemValue = item.getValue();
                // read item.iconResId
                itemIconResId = item.getIconResId();
                // read item.visible
                itemVisible = item.isVisible();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's visible flag drives only the title text's visibility, not the whole
            // card.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mTitleText, itemVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionText, itemDescription);
            // Uses the plain ImageView setter, so resource id 0 from a null item is passed through
            // unchanged.
            this.mboundView3.setImageResource(itemIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, itemValue);
        }
    }

}
