/*
 * Connects a MarketplaceResultsPresenter to the marketplace results screen. It shows and hides the
 * failure container, the progress bars, the loading holder, the content, the list and the dimmer.
 * It hands error models to two included error views and the filter controller to the included
 * toolbar binding, and it passes list transactions and the status banner to helper bindings.
 * onFieldChange turns each presenter property change into a dirty bit, and executeBindings then
 * takes and clears those bits and rereads only the properties whose bits are set. Each read is
 * guarded by a mask made of one property bit, the presenter bit 0x4 and the full-rebind bit 0x200.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Queue;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel;
import uk.co.zalmeto.app.itemlist.TransactionApplier;
import uk.co.zalmeto.app.itemlist.ViewState;
import uk.co.zalmeto.app.vertical.error.ErrorViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.base.LoadState;
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsPresenter;
import uk.co.zalmeto.app.vertical.marketplace.results.base.ResultsBindingsKt;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.views.DimmerView;
import uk.co.zalmeto.app.views.SlidesAnimatorImageView;

public class MarketplaceResultsBindingImpl extends MarketplaceResultsBinding {

    /**
     * Maps a parent view index to the layouts it includes and to the indexes their bindings take
     * in the bindings array; it is sized for the 20 entries mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // View 1, the collapsing toolbar, includes the filter-and-sort layout, whose binding lands
        // at index 11 and is later cast to TabsToolbarBinding.
        sIncludes.setIncludes(
                1
                , new String[] {"view_results_filter_and_sort"}
                , new int[] {11}
                , new int[] {R.layout.view_results_filter_and_sort});
        // View 6, the dimmer container, includes an error view whose binding goes to index 12 and
        // is stored in filterAndSortBinding.
        sIncludes.setIncludes(
                6
                , new String[] {"error_view"}
                , new int[] {12}
                , new int[] {R.layout.error_view});
        // View 9, the container handed to the parent class, includes a second error view at index
        // 13, which is stored in errorViewBinding.
        sIncludes.setIncludes(
                9
                , new String[] {"error_view"}
                , new int[] {13}
                , new int[] {R.layout.error_view});
        // Views that have an id but no binding expression take indexes 14 to 19, after the bound
        // and included ones, so no two entries share a slot in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandingHeader, 14);
        sViewsWithIds.put(R.id.loading_indicators_holder, 15);
        sViewsWithIds.put(R.id.animation, 16);
        sViewsWithIds.put(R.id.loading_header, 17);
        sViewsWithIds.put(R.id.loading_body, 18);
        sViewsWithIds.put(R.id.dimmerView, 19);
    }

    /**
     * These bound views are held here rather than in the parent class, and each one has its tag
     * cleared in the constructor.
     */
    private final CollapsingToolbarLayout toolbarLayout;

    private final FrameLayout dimmerContainer;

    /**
     * Holds the error view included under view 9 (binding index 13); executeBindings gives it the
     * presenter's default error.
     */
    private final ErrorViewBinding2 errorViewBinding;

    /**
     * Holds the error view included in the dimmer container (binding index 12); executeBindings
     * gives it the presenter's page error.
     */
    private final ErrorViewBinding2 filterAndSortBinding;

    private final RelativeLayout loadingHolder;

    private final ProgressBar progressBar2;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x200
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public MarketplaceResultsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the view tree once and collects the 20 tagged, included and id-only
        // views into an array laid out as the static tables describe.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MarketplaceResultsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observable slots, 0 to 2, that onFieldChange switches on.
        super(bindingComponent, root, 3
                , (SlidesAnimatorImageView) bindings[16]
                , (CoordinatorLayout) bindings[0]
                , (DimmerView) bindings[19]
                , (AppBarLayout) bindings[14]
                , (FrameLayout) bindings[9]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[15]
                , (TabsToolbarBinding) bindings[11]
                , (ConstraintLayout) bindings[7]
                , (NestedScrollView) bindings[10]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[4]
        );
        // Each bound view's layout tag is cleared once mapBindings has read it.
        this.root.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.loadingHolder = (RelativeLayout) bindings[2];
        this.loadingHolder.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[5];
        this.progressBar2.setTag(null);
        this.dimmerContainer = (FrameLayout) bindings[6];
        this.dimmerContainer.setTag(null);
        this.filterAndSortBinding = (ErrorViewBinding2) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.filterAndSortBinding);
        this.errorViewBinding = (ErrorViewBinding2) bindings[13];
        setContainedBinding(this.errorViewBinding);
        this.content.setTag(null);
        this.list.setTag(null);
        this.scrollView.setTag(null);
        this.overlay.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the three included bindings are
        // then asked in turn, and pending work in any of them counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (filterAndSortBinding.hasPendingBindings()) {
            return true;
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 sets only the rebind bit, but every mask in executeBindings includes it, so
            // all presenter properties are reread; the included bindings are invalidated
            // separately below.
            mDirtyFlags = 512;
        }
        toolbarBinding.invalidateAll();
        filterAndSortBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are registration slots: slot 1 is the filter controller registered in
        // executeBindings, and slot 2 is the presenter registered in setResultsViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeSearchFilterState((TabsToolbarBinding) object, fieldId);
            case 1:
                return onChangeErrorState((FilterSortViewModel) object, fieldId);
            case 2:
                return onChangeResultsViewModel((MarketplaceResultsPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * This sets bit 0x1, but no mask in executeBindings includes it (0x3fe leaves it out), so a
     * change in slot 0 only leads to the included bindings being executed.
     */
    private boolean onChangeSearchFilterState(TabsToolbarBinding SearchFilterState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the filter controller sets 0x2, which only the 0x206 mask reads, so
     * the toolbar binding is given the controller again.
     */
    private boolean onChangeErrorState(FilterSortViewModel ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the presenter as a whole changed and sets 0x4, which every read mask
     * includes. Each other id sets one bit: 98 for state (0x8), 55 for pending transactions
     * (0x10), 59 for refreshing (0x20), 43 for hasPageError (0x40), 63 for pageError (0x80) and 40
     * for statusBanner (0x100). Unknown ids mark nothing and return false.
     */
    private boolean onChangeResultsViewModel(MarketplaceResultsPresenter ResultsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 97 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not used.
        boolean variableSet = true;
        if (97 == variableId) {
            setResultsViewModel((MarketplaceResultsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResultsViewModel(@Nullable MarketplaceResultsPresenter ResultsViewModel) {
        // Moves the slot 2 listener from the previous presenter to the new one; if the new one is
        // null, the old listener is simply dropped.
        updateRegistration(2, ResultsViewModel);
        this.mViewModel = ResultsViewModel;
        synchronized (this) {
            // 0x4 is part of every read mask, so the next pass rereads all presenter properties.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketplaceResultsPresenter resultsViewModel = this.mViewModel;
        // These defaults apply when a block is skipped or the presenter is null; with a null
        // presenter the state checks below are all false, which makes stateNotLoading true.
        FilterSortViewModel resultsViewModelFilterAndSort = null;
        Queue resultsViewModelUpdateListData = null;
        boolean resultsViewModelIsFilterDimmerVisible = false;
        boolean stateFailed = false;
        boolean stateLoading = false;
        boolean stateNotLoading = false;
        boolean stateLoaded = false;
        ErrorViewModel resultsViewModelError = null;
        boolean resultsViewModelIsRefreshing = false;
        ErrorViewModel resultsViewModelFilterError = null;
        LoadState resultsViewModelLoadState = null;

        // 0x3fe covers every bit from 0x2 to 0x200, so any presenter, controller or rebind change
        // enters this block; bit 0x1 on its own does not.
        if ((dirtyFlags & 0x3feL) != 0) {


            if ((dirtyFlags & 0x214L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.pendingTransactions
                    resultsViewModelUpdateListData = resultsViewModel.getPendingTransactions();
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.hasPageError
                    resultsViewModelIsFilterDimmerVisible = resultsViewModel.getHasPageError();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.filterAndSortController
                    resultsViewModelFilterAndSort = resultsViewModel.getFilterAndSortController();
                }

                // This is registered even when the controller is null, which drops the listener on
                // any earlier controller.
                updateRegistration(1, resultsViewModelFilterAndSort);
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                ViewState resultsViewModelState = null;

                if (resultsViewModel != null) {
                    // read resultsViewModel.state
                    resultsViewModelState = resultsViewModel.getState();
                }

                // instanceof is false for a null state, so a missing state hides the failure
                // container, the progress bar and the list. For Loading, progressBar and content
                // are visible and loadingHolder is hidden; for Loaded, the list and loadingHolder
                // are shown.
                stateFailed = resultsViewModelState instanceof ViewState.Failed;
                stateLoading = resultsViewModelState instanceof ViewState.Loading;
                stateLoaded = resultsViewModelState instanceof ViewState.Loaded;
                stateNotLoading = !stateLoading;
            }
            if ((dirtyFlags & 0x204L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.defaultError
                    resultsViewModelError = resultsViewModel.getDefaultError();
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.refreshing
                    resultsViewModelIsRefreshing = resultsViewModel.isRefreshing();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.pageError
                    resultsViewModelFilterError = resultsViewModel.getPageError();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (resultsViewModel != null) {
                    // read resultsViewModel.statusBanner
                    resultsViewModelLoadState = resultsViewModel.getStatusBanner();
                }
            }
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            ViewBindings.setVisible(this.container, stateFailed);
            ViewBindings.setVisible(this.progressBar, stateLoading);
            ViewBindings.setVisible(this.loadingHolder, stateNotLoading);
            ViewBindings.setVisible(this.content, stateLoading);
            ViewBindings.setVisible(this.list, stateLoaded);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            ViewBindings.setVisible(this.progressBar2, resultsViewModelIsRefreshing);
            ViewBindings.setVisible(this.overlay, resultsViewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            ViewBindings.setVisible(this.dimmerContainer, resultsViewModelIsFilterDimmerVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The page error goes to the error view included in the dimmer container, whose
            // visibility follows hasPageError above.
            this.filterAndSortBinding.setModel(resultsViewModelFilterError);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.errorViewBinding.setModel(resultsViewModelError);
            // Runs only when the presenter changes or on a full rebind, and receives the presenter
            // itself rather than one of its properties.
            ResultsBindingsKt.bindMoreInfoSheet(this.scrollView, resultsViewModel, this.dimmer);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // Setting the item before executeBindingsOn below lets the toolbar binding apply it in
            // this same pass.
            this.toolbarBinding.setItem(resultsViewModelFilterAndSort);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ResultsBindingsKt.bindLoadingState(this.content, resultsViewModelLoadState);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            // Runs when pending transactions change (field 55), when a new presenter is set or on
            // a full rebind; the queue is null when there is no presenter.
            TransactionApplier.applyTransactions(this.list, resultsViewModelUpdateListData);
        }
        // The included bindings run last so they pick up the models just set on them.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.filterAndSortBinding);
        executeBindingsOn(this.errorViewBinding);
    }
}
