/*
 * Binds a row with a RelativeLayout root and one Button to a ShareRow held in reportHelp, and
 * sends button clicks to that row's onClick. Setters and invalidateAll record pending work in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those flags, and it attaches the click listener only when the full-invalidate bit 0x2 is set. A
 * click reads reportHelp when it happens, so a row set after the listener was attached still
 * receives the click.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreditReportButtonBinding extends RowReportWeCanHelpBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.Button mActionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CreditReportButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 slots, with slot 0 the root RelativeLayout and slot 1 the
        // Button; there are no includes and no id map, so only tagged views fill the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreditReportButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[1];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setReportHelp((uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ShareRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportHelp(@Nullable uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ShareRow ReportHelp) {
        this.reportHelp = ReportHelp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from setReportHelp reaches this point but no view depends on reportHelp, so that
        // bit alone changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mActionButton.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void onItemClicked(int count, @Nullable android.view.View view) {

        // localize variables for thread safety
        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase reportHelp = this.reportHelp;

        boolean reportHelpJavaLangObjectNull = false;

        // A null reportHelp makes the click do nothing.
        reportHelpJavaLangObjectNull = (reportHelp) != (null);
        if (reportHelpJavaLangObjectNull) {
            reportHelp.onClick();
        }
    }

    /**
     * No observable slots were reserved (local field count 0), so no field change can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
