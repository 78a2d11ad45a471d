/*
 * Binds a banner layout to an AlmostThereBannerItem kept in the inherited contentItem field, and
 * sends taps on the card back to that item. The constructor maps the view tree once into eight
 * slots and hands the indexed views to the superclass. It then creates one click listener with
 * source id 1 and marks the whole binding dirty. Setting an item sets flag bit 0x1 and requests a
 * rebind. executeBindings attaches the listener to the card only when bit 0x2, a full
 * invalidation, is set. The item is read at tap time, so a new item takes effect without
 * reattaching the listener.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

public class BoostBannerBinding extends ContentItemBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1 have no entry
        // here and are read below as the root frame and the card.
        viewsWithIds.put(R.id.boost_layout_container, 2);
        viewsWithIds.put(R.id.boost_bg_image, 3);
        viewsWithIds.put(R.id.boost_pill_icon, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.subtitle, 6);
        viewsWithIds.put(R.id.external_link_icon, 7);
    }
    /**
     * Bit 0x1 means a new item was set and bit 0x2 means everything must be rebound; the
     * constructor's invalidateAll replaces this initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout bannerRoot;
    @NonNull
    private final androidx.cardview.widget.CardView bannerCard;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public BoostBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 8 covers the two root views plus the six ids registered above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private BoostBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.bannerRoot = (android.widget.FrameLayout) bindings[0];
        this.bannerRoot.setTag(null);
        this.bannerCard = (androidx.cardview.widget.CardView) bindings[1];
        this.bannerCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // makes executeBindings reattach the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 97 is the only variable id this binding accepts; any other id returns false, so the
            // caller can tell the value was not taken.
            if (97 == variableId) {
                setCardAction((uk.co.zalmeto.app.ui.boost.almostthere.AlmostThereBannerItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The item is not registered for change events, so changes made inside it trigger no rebind;
     * nothing here renders it anyway.
     */
    public void setCardAction(@Nullable uk.co.zalmeto.app.ui.boost.almostthere.AlmostThereBannerItem cardAction) {
        this.contentItem = cardAction;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a flag set while binding runs is
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the listener depends on the flags; no view here shows data from the item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bannerCard.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, @NonNull android.view.View callbackArg) {
        // contentItem != null
        boolean contentItemJavaLangObjectNull = false;
        // contentItem
        uk.co.zalmeto.app.ui.boost.almostthere.AlmostThereBannerItem contentItem = this.contentItem;


        // A tap before any item is set, or after it is set to null, does nothing.
        contentItemJavaLangObjectNull = (contentItem) != (null);
        if (contentItemJavaLangObjectNull) {

            contentItem.onClick();
        }
    }
}
