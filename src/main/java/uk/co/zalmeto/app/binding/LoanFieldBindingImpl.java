/*
 * Displays the text of a TextItemViewModel in one TextView that is also the layout root. setLoan
 * registers the model as observable slot 0, stores it and marks bit 0x1. When the model reports a
 * change with field id 0, handleLoanChange marks 0x1 again and returns true. executeBindings then
 * reads getText and passes the UiText and the view to bindText. All reads and writes of the dirty
 * flags happen under the instance lock.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Shows a TextItemViewModel's UiText in a single TextView and rebinds when the observed model
 * notifies a change.
 */
public class LoanFieldBindingImpl extends LoanFieldBinding {
    
    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds = null;
    

    // Field Access Flags
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    // Views
    private final TextView amountText;
    public LoanFieldBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps a single slot; slot 0 is the amount text view and also the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private LoanFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. setLoan registers the model in slot 0.
        super(bindingComponent, root, 1);
        this.amountText = (android.widget.TextView) bindings[0];
        this.amountText.setTag(null);
        setRootTag(root);
        // Runs after amountText is assigned, because the pass it schedules writes to that view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means setLoan, a model change or invalidateAll has run since the last pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full rebind. Being inside the 0x3 mask, it refreshes the text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object. Changes from anything else are ignored.
                return handleLoanChange((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean handleLoanChange(uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel Loan, int fieldId) {
        // Field id 0 means every property changed, so the text is rebound. Specific property ids
        // are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Despite the setter's name, the variable id accepted is 97. Other ids return false.
        if (97 == variableId) {
            setLoan((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoan(uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel ViewModel) {
        // Registers the new model in slot 0 before storing it. This drops the listener on any
        // previous model, so stale models stop causing rebinds.
        updateRegistration(0, ViewModel);
        // Bit 0x1 makes the next pass re-read the text. Listeners are told under id 97, the same
        // id that setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel viewModel = mViewModel;
        uk.co.zalmeto.app.utils.UiText loanAmount = null;

        // Example: invalidateAll sets 0x2, and 0x2 & 0x3 is nonzero, so the text is read from the
        // current model. The later check before the write uses the same mask, so the two always
        // agree.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model passes null to bindText.
                if (viewModel != null) {
                    // read viewModel.text
                    loanAmount = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            uk.co.zalmeto.app.utils.UiTextBindingKt.bindText(this.amountText, loanAmount);
        }
    }
}
