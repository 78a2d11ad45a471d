/*
 * Shows a ContentPage's title in the body TextView of a card row built on
 * FeaturedArticleRowBinding. A dirty-flag word records two things: bit 0 means the item changed
 * and bit 1 means the whole row was invalidated. setItem and invalidateAll set these bits and
 * request a rebind. executeBindings reads and clears the flags under the lock, then writes the
 * text. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * pass writes every binding.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.entities.ContentPage;

public class ContentPageItemBinding extends FeaturedArticleRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has an id but no binding expression, so it is only looked up by id and
        // handed to the superclass from slot 2.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    /**
     * Starts with every bit set, so the row counts as pending before any setter or invalidation
     * has run.
     */
    private long mDirtyFlags = -1L;

    private final CardView mRootCard;
    private final TextView mBodyText;

    public ContentPageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them; bit 1 alone satisfies
            // executeBindings' mask of 3, so every binding is rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and its value must be a ContentPage or the cast throws.
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (23 == variableId) {
            setItem((ContentPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ContentPage Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Snapshot and clear under the same lock the setters use. A setItem that lands during
            // the pass then re-marks the flags for a later pass instead of being lost.
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ContentPage item = this.item;
        final String bodyTextString;

        // Mask 3 covers both bits. For example, flags of 2 after invalidateAll still read the
        // title when an item is set, while a null item leaves the text null.
        if ((3 & dirtyFlagsLocal) != 0L && item != null) {
            bodyTextString = item.getTitle();
        } else {
            bodyTextString = null;
        }
        // A null text is still written whenever a bit is set, so the previous title is cleared
        // rather than kept.
        if ((3 & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.mBodyText, bodyTextString);
        }
    }

    private ContentPageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.mRootCard = (CardView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mRootCard.setTag(null);
        this.mBodyText = (TextView) bindings[1];
        this.mBodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
