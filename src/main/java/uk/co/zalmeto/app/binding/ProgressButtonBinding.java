/*
 * Reflects a marketplace results load state through a close button, a progress bar and the root
 * container, and reloads the results on click. Two observables are tracked: slot 0 is the view
 * model's load-state ObservableField and slot 1 is the MarketplaceResultsViewModel itself. Their
 * changes set dirty bits 0x1 and 0x2, invalidateAll sets 0x4, and executeBindings turns the
 * current LoadState into three visibility flags. The close button's listener is attached only on
 * the 0x4 pass.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsViewModel;

/**
 * LayoutBinding
 */
public class ProgressButtonBinding extends MarketplaceProgressBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener onClickListener;
    private long dirtyFlags = -1;

    public ProgressButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * A change reported with field id 0 marks bit 0x2 and returns true. Any other field id returns
     * false and is ignored.
     */
    private boolean onItemChanged(MarketplaceResultsViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies to the load-state field, which sets bit 0x1. Either bit makes
     * executeBindings recompute all three visibilities.
     */
    private boolean onLoadStateChanged(ObservableField<MarketplaceResultsViewModel.LoadState> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not or-ed, so pending bits are replaced by 4. That value is
            // still inside the 0x7 mask, so it both recomputes visibility and attaches the click
            // listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the state field in
        // executeBindings and 1 for the item in setItem. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onLoadStateChanged((ObservableField<MarketplaceResultsViewModel.LoadState>) object, fieldId);
            case 1:
                return onItemChanged((MarketplaceResultsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClicked(int viewId, @NonNull View view) {
        // A click with no item set does nothing, and viewId is not used.
        final MarketplaceResultsViewModel item = this.mViewModel;
        boolean hasItem = item != null;

        if (hasItem) {
            item.reload();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setItem((MarketplaceResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MarketplaceResultsViewModel item) {
        // Registering slot 1 routes later changes on the new item to onItemChanged and replaces
        // any previous item's registration. A null item drops it.
        updateRegistration(1, item);
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MarketplaceResultsViewModel item = this.mViewModel;

        boolean itemLoaded = false;
        boolean isLoading = false;
        boolean itemLoadFailed = false;

        if ((0x7 & dirtyFlags) != 0) {

            ObservableField<MarketplaceResultsViewModel.LoadState> state2 = null;
            if (item != null) {
                state2 = item.getState2();
            }
            // Re-registering on every pass keeps slot 0 on the current item's state field. With no
            // item the argument is null and the old registration is dropped.
            updateRegistration(0, state2);

            MarketplaceResultsViewModel.LoadState loadState = null;
            if (state2 != null) {
                loadState = state2.get();
            }

            // With LOADING, the progress bar and root are shown and the close button is hidden.
            // With FAILED, the close button and root are shown and the progress bar is hidden.
            // COMPLETED hides all three. A null state, as when no item is set, hides the button
            // and the progress bar but keeps the root visible, because only COMPLETED hides it.
            isLoading = loadState == MarketplaceResultsViewModel.LoadState.LOADING;
            itemLoaded = loadState != MarketplaceResultsViewModel.LoadState.COMPLETED;
            itemLoadFailed = loadState == MarketplaceResultsViewModel.LoadState.FAILED;
        }
        if ((0x4 & dirtyFlags) != 0) {

            this.closeButton.setOnClickListener(this.onClickListener);
        }
        if ((0x7 & dirtyFlags) != 0) {

            ViewBindings.setVisible(this.closeButton, itemLoadFailed);
            ViewBindings.setVisible(this.progressBar, isLoading);
            ViewBindings.setVisible(this.rootLayout, itemLoaded);
        }
    }

    private ProgressButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatImageButton) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.closeButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
        // The listener above is built with this binding as its handler and id 1, before this first
        // invalidation attaches it.
        invalidateAll();
    }
}
