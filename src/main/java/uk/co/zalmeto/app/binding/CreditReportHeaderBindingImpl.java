/*
 * Binds a CreditReportPresenter's isLoading flag to the visibility of the report list and a
 * summary container, and tracks what needs redrawing in a bitmask. setViewModel and changes to the
 * observed ObservableBoolean set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads the flag and updates both views. Every read and write of
 * mDirtyFlags happens inside a block synchronized on this binding.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportPresenter;

public class CreditReportHeaderBindingImpl extends CreditReportFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view ID to its slot in the array from mapBindings; slots 0 to 2 are left for
        // the coordinator, the list and the summary container, which the constructor reads by
        // index.
        sViewsWithIds.put(R.id.headerBackgroundsHolder, 3);
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.headerBackgroundCover, 5);
        sViewsWithIds.put(R.id.expandingHeader, 6);
        sViewsWithIds.put(R.id.summaryToolbar, 7);
        sViewsWithIds.put(R.id.titleSubText, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    private final RelativeLayout summaryContainer;

    /**
     * Bit 0x1 means the isLoading observable changed, 0x2 that a new presenter was set, and 0x4 a
     * full invalidation; the field starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public CreditReportHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CreditReportHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; slot 0 holds the isLoading field
        // registered in executeBindings.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0], (RecyclerView) bindings[1], (AppBarLayout) bindings[6], (View) bindings[4], (View) bindings[5], (FrameLayout) bindings[3], (ProgressBar) bindings[9], (Toolbar) bindings[7], (TextView) bindings[8]);
        // Clearing the tags drops the markers that data binding used to find these views during
        // mapping.
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.summaryContainer = (RelativeLayout) bindings[2];
        this.summaryContainer.setTag(null);

        setRootTag(root);
        // Forces a first full bind, so the views reflect the current state even before a presenter
        // is set.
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the isLoading observable; returning true tells the base class
                // that a rebind is needed.
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean isLoading, int fieldId) {
        // Field id 0 signals a change to the observable as a whole, which is what
        // ObservableBoolean.set reports.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 66 is routed to setViewModel; any other id is reported as not set.
        if (66 == variableId) {
            setViewModel((CreditReportPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreditReportPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditReportPresenter viewModel = mViewModel;
        ObservableBoolean viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading1;

        if ((dirtyFlags & (0x7L)) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Moves the change listener from any previous observable to the current one, or drops
            // it when the presenter or the flag is null.
            updateRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading = viewModelIsLoading.get();
            }
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading1 = androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading;
            // After this swap the unsuffixed variable holds !isLoading and the suffixed one holds
            // isLoading. With a null presenter or flag, isLoading counts as false, so the list
            // shows and the summary hides.
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading1 = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the list is shown while not loading, the summary container while loading
            ViewBindings.setVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading);
            ViewBindings.setVisible(this.summaryContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoading1);
        }
    }
}
