/*
 * Renders the marketplace search form from a MarketplaceFormViewModel. It sets the header height
 * and tabs and the title, chooses which of the progress bar, error panel, list and container show
 * for the load state, passes the error panel its model, and applies queued list transactions to
 * the RecyclerView. The form itself is registered in slot 0, so its property notifications arrive
 * in onChangeSearchForm, where each property id sets its own dirty bit. executeBindings snapshots
 * the bits, reads only what they select, writes the matching views and then runs the included
 * error view binding, which invalidateAll and hasPendingBindings also cover.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.List;
import java.util.Queue;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.itemlist.ViewState;
import uk.co.zalmeto.app.vertical.error.ErrorViewModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel;

public class MarketplaceSearchBinding extends SearchResultsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots in total. Slot 8, the error container, includes the error_view
        // layout, whose binding is placed in slot 9.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(8,
            new String[] {"error_view"},
            new int[] {9},
            new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // The header and toolbar are found by id into slots 10 and 11 and handed to the
        // superclass.
        sViewsWithIds.put(R.id.msf_header, 10);
        sViewsWithIds.put(R.id.msf_toolbar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.RelativeLayout contentContainer;
    @NonNull
    private final uk.co.zalmeto.app.vertical.marketplace.search.form.header.MarketplaceHeaderView headerView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.FrameLayout errorViewContainer;
    @NonNull
    private final uk.co.zalmeto.app.binding.ErrorViewBinding2 errorBinding;

    public MarketplaceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MarketplaceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is declared: the search form itself.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.toolbarLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentContainer = (android.widget.RelativeLayout) bindings[4];
        this.contentContainer.setTag(null);
        this.headerView = (uk.co.zalmeto.app.vertical.marketplace.search.form.header.MarketplaceHeaderView) bindings[5];
        this.headerView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.errorViewContainer = (android.widget.FrameLayout) bindings[8];
        this.errorViewContainer.setTag(null);
        // Slot 9 holds the included layout's binding, not a view.
        this.errorBinding = (uk.co.zalmeto.app.binding.ErrorViewBinding2) bindings[9];
        // Registering the child as contained makes its rebind requests go through this binding.
        setContainedBinding(this.errorBinding);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included error binding is invalidated as well, so a full refresh also redraws the
        // error panel.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers see the state of the whole
        // screen.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 is the id setSearchForm notifies; any other id returns false.
        if (97 == variableId) {
            setSearchForm((uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchForm(@Nullable uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel SearchForm) {
        // Registering first drops the listener on the previous form and listens to the new one; a
        // null form just unregisters.
        updateRegistration(0, SearchForm);
        // The form is kept in mViewModel, the field executeBindings reads back.
        this.mViewModel = SearchForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchForm((uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchForm(uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel SearchForm, int fieldId) {
        // Field id 0 means the whole form changed and maps to 0x1, which is part of every mask.
        // Each other id maps to one property's bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // Id 55 sets 0x2, which only the 0x43 block tests, so only the pending transactions
            // are re-read and applied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // Id 98 sets 0x4, which selects the 0x45 state block.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Id 44 sets 0x8, which selects the header height and content visibility block (0x49).
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // Id 92 sets 0x10 for the title, and id 46 below sets 0x20 for the header tabs.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so notifications arriving during
            // the pass set bits for the next one.
            mDirtyFlags = 0;
        }
        boolean searchFormStateLoadingInstance = false;
        String searchFormTitle = null;
        boolean searchFormStateFailedInstance = false;
        MarketplaceFormViewModel searchForm = this.mViewModel;
        ErrorViewModel searchFormErrorInfo = null;
        List searchFormTabs = null;
        boolean searchFormMultiplePages = false;
        boolean searchFormStateLoadedInstance = false;
        Queue searchFormPendingTransactions = null;
        float getDimensionSearchFormMultiplePagesMsfHeaderHeight = 0;
        ViewState searchFormState = null;

        // 0x7f covers every form bit plus 0x40, so with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                // A null form or null state makes all three instanceof tests false, so the
                // progress bar, error container, list and container are all passed false.
                if (searchForm != null) {
                    // read searchForm.state
                    searchFormState = searchForm.getState();
                }

                // read searchForm.state instanceof ViewState.Loaded
                searchFormStateLoadedInstance = searchFormState instanceof ViewState.Loaded;
                // read searchForm.state instanceof ViewState.Failed
                searchFormStateFailedInstance = searchFormState instanceof ViewState.Failed;
                // read searchForm.state instanceof ViewState.Loading
                searchFormStateLoadingInstance = searchFormState instanceof ViewState.Loading;
            }
            // Pending transactions are fetched on 0x43, which means the form was set, the binding
            // was invalidated or property id 55 fired.
            if ((dirtyFlags & 0x43L) != 0) {
                if (searchForm != null) {
                    // read searchForm.pendingTransactions
                    searchFormPendingTransactions = searchForm.getPendingTransactions();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (searchForm != null) {
                    // read searchForm.multiplePages
                    searchFormMultiplePages = searchForm.isMultiplePages();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (searchFormMultiplePages) {
                            // 0x100 and 0x80 are set on the local copy only, and nothing later
                            // reads them.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read searchForm.multiplePages ? @dimen/msf_header_height_2x : @dimen/msf_header_height_1x
                getDimensionSearchFormMultiplePagesMsfHeaderHeight = ((searchFormMultiplePages) ? (toolbarLayout.getResources().getDimension(R.dimen.msf_header_height_2x)) : (toolbarLayout.getResources().getDimension(R.dimen.msf_header_height_1x)));
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (searchForm != null) {
                    // read searchForm.title
                    searchFormTitle = searchForm.getTitle();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (searchForm != null) {
                    // read searchForm.tabs
                    searchFormTabs = searchForm.getTabs();
                }
            }
            // errorInfo has no property id of its own in onChangeSearchForm. It is therefore
            // re-read only when the form is set, when the form notifies field id 0, or on
            // invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {
                if (searchForm != null) {
                    // read searchForm.errorInfo
                    searchFormErrorInfo = searchForm.getErrorInfo();
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Example: when multiplePages is true, toolbarLayout gets the msf_header_height_2x
            // dimension and contentContainer is passed true; when it is false, the 1x dimension
            // and false are used.
            uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters.setViewHeight(this.toolbarLayout, getDimensionSearchFormMultiplePagesMsfHeaderHeight);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.contentContainer, searchFormMultiplePages);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchFormTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The header view receives the tabs list, which is null when there is no form.
            uk.co.zalmeto.app.vertical.marketplace.search.form.header.HeaderStateStyles.bindHeader(this.headerView, searchFormTabs);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Loading drives both progressBar and container, Failed drives the error container and
            // Loaded drives the list. For example, a Failed state passes true only to
            // errorViewContainer.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.progressBar, searchFormStateLoadingInstance);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.errorViewContainer, searchFormStateFailedInstance);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.recyclerView, searchFormStateLoadedInstance);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.container, searchFormStateLoadingInstance);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // errorInfo may be null, for example when there is no form, and it is passed through
            // unchanged.
            this.errorBinding.setModel(searchFormErrorInfo);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Passes the form's queue, or null when there is no form, to TransactionApplier
            // together with the list.
            uk.co.zalmeto.app.itemlist.TransactionApplier.applyTransactions(this.recyclerView, searchFormPendingTransactions);
        }
        // Runs the child's pending work after setModel above, so the error panel reflects the
        // model from this pass.
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchForm
        flag 1 (0x2L): searchForm.pendingTransactions
        flag 2 (0x4L): searchForm.state
        flag 3 (0x8L): searchForm.multiplePages
        flag 4 (0x10L): searchForm.title
        flag 5 (0x20L): searchForm.tabs
        flag 6 (0x40L): null
        flag 7 (0x80L): searchForm.multiplePages ? @dimen/msf_header_height_2x : @dimen/msf_header_height_1x
        flag 8 (0x100L): searchForm.multiplePages ? @dimen/msf_header_height_2x : @dimen/msf_header_height_1x
    flag mapping end*/
}
