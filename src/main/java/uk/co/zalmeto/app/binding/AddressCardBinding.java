/*
 * Binds an AddressItem to a card of three text views and sends taps on the link text back to that
 * item. Setting the item, or a change reported by the item itself, marks dirty bit 0x1, and a full
 * invalidation marks 0x2; each path asks for a rebind. executeBindings later reads and clears
 * those bits under the object lock, copies the item's strings into the views, and attaches the
 * click listener only on a full invalidation.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.AddressItem;

public class AddressCardBinding extends SearchFormBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card view is registered at slot 4 of the five-slot array; the constructor reads
        // slots 0 to 3 as the container, title, label and link text.
        sViewsWithIds.put(R.id.addressCardView, 4);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public AddressCardBinding(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot) {
        this(pComponent, pRoot, ViewDataBinding.mapBindings(pComponent, pRoot, 5, sIncludes, sViewsWithIds));
    }

    private AddressCardBinding(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot, @NonNull final Object[] bindings) {
        super(pComponent, pRoot, 1, (TextView) bindings[3], (CardView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

        // Clears the binding tags that the layout left on the bound views before setRootTag tags
        // the root with this binding.
        this.linkText.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.title.setTag(null);

        setRootTag(pRoot);

        // Id 1 comes back as pId in onItemClicked, which does not read it because only one view is
        // clickable.
        this.mCallback = new ClickListener(this, 1);
        // Makes the first pass a full invalidation so that the click listener gets attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed, because a full pass also refreshes the views
            // that bit 0x1 covers.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reacts only to field 0, a change of the whole item, which marks the address bit so executeBindings
     * re-reads all three strings.
     */
    private boolean onChangeAddressViewModel(final AddressItem p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressViewModel((AddressItem) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClicked(final int pId, final View pView) {
        // The item is read at tap time, so a tap with no item set does nothing.
        final AddressItem item = this.presenter;
        if (item != null) {
            item.openLink();
        }
    }

    @Override
    public boolean setVariable(final int pId, final Object pVal) {
        boolean _valChanged = true;

        // Only variable id 97 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (97 == pId) {
            this.setAddressViewModel((AddressItem) pVal);
        } else {
            _valChanged = false;
        }
        return _valChanged;
    }

    public void setAddressViewModel(final AddressItem pModel) {
        // Observes the new item as local field 0 before storing it, matching case 0 in onFieldChange.
        this.updateRegistration(0, pModel);
        this.presenter = pModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that lands while
            // views are being set marks a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String linkTitle = null;
        String title = null;
        String value = null;
        AddressItem addressViewModel = this.presenter;

        // 0x1 is the address variable, 0x2 a full invalidation
        final long combined2 = dirtyFlags & 0x3L;
        // With a null item all three strings stay null, so the text views are cleared rather than
        // keeping their old text.
        if (combined2 != 0 && addressViewModel != null) {
            linkTitle = addressViewModel.getLinkTitle();
            title = addressViewModel.getTitle();
            value = addressViewModel.getValue();
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.linkText.setOnClickListener(this.mCallback);
        }

        // Example: after setAddressViewModel alone the flags are 0x1, so combined2 is 1 and the
        // texts refresh, while the listener, which needs 0x2, is not set again.
        if (combined2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, linkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
}
