/*
 * Shows or hides the info-cards views from the load state of the bound ReportSectionPresenter.
 * Setting a presenter, or a change in its observable load state, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits, re-reads the state, moves
 * the listener onto the current ObservableField and sets the visibility of container, title and
 * recyclerView. The bits are 0x1 for a load-state change, 0x2 for a new presenter and 0x4 for
 * invalidateAll, and any of them leads to the same full pass.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class FragmentInfoCardsBindingImpl extends FragmentInfoCardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 of the array mapBindings fills; this is the bindings[4] handed to the superclass
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    static {
        // the progress bar has an id but no binding expressions
        sViewsWithIds.put(R.id.progress, 4);
    }

    /**
     * mapBindings gathers the layout's five views into an array indexed by slot, and the private
     * constructor unpacks that array.
     */
    public FragmentInfoCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInfoCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the load-state field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, leaving the tag free for other
        // uses.
        this.coordinator.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs even if no presenter is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and change handlers use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the same id that setCardInfo passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (66 == variableId) {
            setCardInfo((uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter CardInfo) {
        // The field is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new presenter.
        this.cardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of the binding itself. requestRebind schedules
        // executeBindings instead of running it now, so several changes in a row collapse into one
        // pass.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable in a registered slot reports a change; returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.databinding.ObservableField<uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableField<uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState> LoadingState, int fieldId) {
        // A fieldId of 0 is what an ObservableField sends when its whole value changes; other ids
        // leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock. A change that lands while the views
            // are being set therefore adds a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter cardInfo = this.cardInfo;
        androidx.databinding.ObservableField<uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState> cardInfoLoadingState = null;
        boolean cardInfoLoading = false;
        boolean cardInfoLoaded = false;
        uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState cardInfoLoadingStateGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (cardInfo != null) {
                    // read cardInfo.loadingState
                    cardInfoLoadingState = cardInfo.getLoadState();
                }
                // Registering on every pass follows the presenter: a new presenter moves the
                // listener to its field, and a null presenter passes null, which drops the old
                // listener.
                updateRegistration(0, cardInfoLoadingState);


                if (cardInfoLoadingState != null) {
                    // read cardInfo.loadingState.get()
                    cardInfoLoadingStateGet = cardInfoLoadingState.get();
                }


                // read cardInfo.loadingState.get() == ReportSectionPresenter.LoadState.LOADED
                cardInfoLoaded = (cardInfoLoadingStateGet == uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState.LOADED);


                // read cardInfo.loadingState.get() == ReportSectionPresenter.LoadState.LOADING
                cardInfoLoading = (cardInfoLoadingStateGet == uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter.LoadState.LOADING);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with the state at LOADING, container and title get true and recyclerView
            // gets false. At LOADED the reverse holds, and with no presenter all three get false.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.container, cardInfoLoading);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.title, cardInfoLoading);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.recyclerView, cardInfoLoaded);
        }
    }
}
