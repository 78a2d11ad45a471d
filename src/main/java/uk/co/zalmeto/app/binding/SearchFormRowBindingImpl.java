/*
 * Sizes a FrameLayout from an IndexModel's index through SummaryBindingAdapters.setViewHeight.
 * setSearchForm registers the model in observable slot 0, so its notifications reach onFieldChange
 * and set dirty bits, and each set bit leads to a rebind. executeBindings clears the bits, reads
 * the index and applies it. Every bit falls in the same 0x7 mask, so any change gives the same
 * single height update.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Sets the container height from an IndexModel's index and rebinds when that index changes.
 */
public class SearchFormRowBindingImpl extends SearchFormRowBinding {
    
    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds = null;
    

    // Field Access Flags
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    // Views
    private final FrameLayout container;
    public SearchFormRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One view, the FrameLayout root at index 0, and nothing is included or found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private SearchFormRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setSearchForm for the model.
        super(bindingComponent, root, 1);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Runs after container is set, since the first pass writes its height.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts as all ones, so the binding counts as pending from construction until the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind flag. 0x1 marks a new or wholly changed model and 0x2 an
            // index change, and all three are in the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used, and any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return handleSearchFormChange((uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel) object, fieldId);
        }
        return false;
    }

    private boolean handleSearchFormChange(uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel SearchForm, int fieldId) {
        // A notification of all properties (0) or of field id 24 dirties the binding. Any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                        dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 97 matches the id setSearchForm sends to notifyPropertyChanged. Other ids return false,
        // and a value of another type fails the cast.
        if (97 == variableId) {
            setSearchForm((uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchForm(uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel ViewModel) {
        // Registration comes before assignment, so the old model's notifications stop before the
        // new one is bound.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set even when the same model is passed again, so the index is read afresh.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a notification arriving mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel viewModel = mViewModel;
        int searchFormIndex = 0;

        // Example: an index notification sets 0x2, and 0x2 & 0x7 is nonzero, so the index is read.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves the index at 0, and that 0 is passed to setViewHeight.
                if (viewModel != null) {
                    // read SearchForm.index
                    searchFormIndex = viewModel.getIndex();
                }
        }
        // Uses the same mask as above, so the height is written exactly when the index was read or
        // left at 0.
        if ((dirtyFlags & 0x7L) != 0) {

            uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters.setViewHeight(this.container, searchFormIndex);
        }
    }
}
