/*
 * Drives a list screen from an ItemListViewModel. The recycler view is shown when the state is
 * Loaded, and the progress bar and its container are shown when it is Loading. Pending item
 * transactions are applied to the recycler view. The model is observed in local slot 0: property
 * ids 0, 98 and 55 set dirty bits 1, 2 and 4, and bit 8 means a full rebind. executeBindings takes
 * and clears the bits under the lock, then updates only the parts whose bits are set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Queue;

import uk.co.zalmeto.app.itemlist.ItemListViewModel;
import uk.co.zalmeto.app.itemlist.ItemViewModelTransaction;
import uk.co.zalmeto.app.itemlist.TransactionApplier;
import uk.co.zalmeto.app.itemlist.ViewState;
import uk.co.zalmeto.app.utils.ViewBindings;

public class ProgressListBinding extends RecyclerFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;

    public ProgressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are four binding slots: root layout 0, container 1, progress bar 2 and recycler
        // view 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setListItem registers
        // the model in.
        super(bindingComponent, view, 1, (RecyclerView) bindings[3], (FrameLayout) bindings[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both mask 11 and mask 13, so a full rebind refreshes both the
            // visibility and the transactions.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so a change from any other slot is
                // ignored.
                return this.onListItemChanged((ItemListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onListItemChanged(ItemListViewModel object, int fieldId) {
        // Field id 0 means every property changed. Bit 1 is in both masks, so it triggers both
        // updates.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setListItem((ItemListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListItem(@Nullable ItemListViewModel ListItem) {
        // updateRegistration moves the change listener from the previous model to the new one.
        // Passing null only removes it, so events from an old model stop arriving.
        updateRegistration(0, ListItem);
        this.model = ListItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean hasContent = false;
        boolean isLoading = false;
        Queue<ItemViewModelTransaction> modelItemsPendingTransactions = null;
        ViewState modelStateValue = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemListViewModel model = this.model;

        // 15 is the union of all four dirty bits.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 11L) != 0L) {
                // A null model gives a null state, so hasContent and isLoading are both false. For
                // example, after property 98 changes the flags are 2: 2&11 is nonzero, so the
                // state is read; 2&13 is 0, so transactions are skipped.
                modelStateValue = model != null? model.getState() : null;
                hasContent = modelStateValue instanceof ViewState.Loaded;
                isLoading = modelStateValue instanceof ViewState.Loading;
            }

            if ((dirtyFlags & 13L) != 0L && model != null) {
                modelItemsPendingTransactions = model.getPendingTransactions();
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // This runs whenever bit 1, 4 or 8 is set, even with a null model, in which case the
            // queue passed is null.
            TransactionApplier.applyTransactions(this.recyclerView, modelItemsPendingTransactions);
        }
        if ((dirtyFlags & 11L) != 0) {
            ViewBindings.setVisible(this.recyclerView, hasContent);
            ViewBindings.setVisible(this.progressBar, isLoading);
            // The container follows isLoading, the same as the progress bar, not hasContent.
            ViewBindings.setVisible(this.container, isLoading);
        }
    }
}
