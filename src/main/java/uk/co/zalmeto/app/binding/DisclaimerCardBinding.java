/*
 * Binds a BoostDisclaimerViewModel row whose only bound behaviour is a click on the root layout,
 * which runs the item's row-click function. The card, icon and disclaimer text go to the
 * superclass, and executeBindings sets none of their content. setItem only stores the item and
 * marks bit 0x1. Since executeBindings acts on 0x2 alone, the listener attached on the first full
 * invalidation stays in place and reads whichever item is current when tapped.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel.BoostDisclaimerViewModel;

public class DisclaimerCardBinding extends TimelineBoostDisclaimerRowBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are registered by id here; slot 0 is the root layout, kept in mRootLayout
        // because the superclass constructor does not take it.
        sViewsWithIds.put(R.id.cardViewContainer, 1);
        sViewsWithIds.put(R.id.infoIcon, 2);
        sViewsWithIds.put(R.id.disclaimer_text, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set so the first rebind treats all bindings as dirty; invalidateAll then narrows
     * it to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public DisclaimerCardBinding(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot) {
        this(pComponent, pRoot, ViewDataBinding.mapBindings(pComponent, pRoot, 4, sIncludes, sViewsWithIds));
    }

    private DisclaimerCardBinding(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot, @NonNull final Object[] bindings) {
        super(pComponent, pRoot, 0, (CardView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(pRoot);

        // Id 1 comes back as pId in onItemClicked, which does not read it.
        this.mCallback = new ClickListener(this, 1);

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
            // Assigned, not OR-ed: a full invalidation replaces any pending variable bit, because
            // executeBindings handles it in the same pass.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because setItem never registers the item for observation, so changes
        // inside the item never trigger a rebind.
        return false;
    }

    @Override
    public final void onItemClicked(final int pId, final View pView) {
        // Either a null item or a null row-click function makes the tap a no-op.
        final BoostDisclaimerViewModel item = this.item;
        if (item != null) {
            final kotlin.jvm.functions.Function0<kotlin.Unit> t = item.getRowClick();
            if (t != null) {
                t.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(final int pId, @Nullable final Object pVal) {
        boolean _valChanged = true;

        // Only variable id 97 is handled; other ids return false.
        if (97 == pId) {
            this.setItem((BoostDisclaimerViewModel) pVal);
        } else {
            _valChanged = false;
        }
        return _valChanged;
    }

    @Override
    public void setItem(@Nullable final BoostDisclaimerViewModel pModel) {
        this.item = pModel;
        synchronized (this) {
            // Bit 0x1 still makes hasPendingBindings true and leads to a rebind, but
            // executeBindings changes no view for it.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a bit set during the pass is kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Flag 0x2 is only set by a full invalidation; the click listener is attached then.
        if ((dirtyFlags & 0x2) != 0) {
            this.mRootLayout.setOnClickListener(this.mCallback);
        }
    }
}
