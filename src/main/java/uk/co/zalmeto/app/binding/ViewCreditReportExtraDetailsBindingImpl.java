/*
 * Binds an AccountGroupItemExtra to two text views, with label from getLabel and value from
 * getDetail. setDetails stores the item, sets bit 0x1 and requests a rebind. executeBindings takes
 * the bits under the lock and, when 0x1 or 0x2 is set, writes both texts together. The item is not
 * observed, because no slots are registered. Changes inside it show only after setDetails or
 * invalidateAll.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one label and detail pair from the extra details item; it has no click handling.
 */
public class ViewCreditReportExtraDetailsBindingImpl extends ViewCreditReportExtraDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewCreditReportExtraDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // View count 3 covers the root at index 0, the label at 1 and the value at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCreditReportExtraDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the details object is read when set and never watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping, then setRootTag links the root view to this binding.
        this.label.setTag(null);
        this.value.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, because the pass it schedules writes label and value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full invalidate; setDetails adds 0x1, and either bit refreshes both
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 matches the id setDetails sends to notifyPropertyChanged. Other ids return false.
        if (34 == variableId) {
            setDetails((uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItemExtra) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItemExtra Details) {
        this.details = Details;
        synchronized(this) {
            // Set even when the same item is passed again, so its current label and detail are
            // read afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setDetails during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItemExtra details = this.details;

        java.lang.String detailsDetail = null;
        java.lang.String detailsLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null details object sets both texts to null, which empties them.
                if (details != null) {
                    // read details.label
                    detailsLabel = details.getLabel();
                    // read details.detail
                    detailsDetail = details.getDetail();
                }
        }
        // Example: after setDetails the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
        // written together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, detailsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, detailsDetail);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered there is nothing to handle, and false asks for no rebind.
        return false;
    }
}
