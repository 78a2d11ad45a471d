/*
 * Shows the reason text of a score factor item in a row label. setFactor stores the item and marks
 * bit 0x1, and invalidateAll marks bit 0x2. When either bit is set, executeBindings reads
 * getReason() and writes it to the label. The down arrow image is only mapped into slot 2 for the
 * superclass and is never bound.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class ScoreInfluencerBinding extends RowScoreFactorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // down_arrow is given slot 2 with no binding expression.
        sViewsWithIds.put(R.id.down_arrow, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView label;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ScoreInfluencerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 3 slots: 0 is the root layout, 1 the label and 2 the arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScoreInfluencerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 35 is the only one accepted; a value of another type fails the cast with
        // ClassCastException.
        if (35 == variableId) {
            setFactor((uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreFactorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFactor(@Nullable uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreFactorItem Factor) {
        // The item is not observed, so a reason that changes later shows only after setFactor or
        // invalidateAll runs again.
        this.factor = Factor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String factorReason = null;
        uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreFactorItem factor = this.factor;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null factor leaves the reason null, which clears the label.
                if (factor != null) {
                    // read factor.reason
                    factorReason = factor.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, factorReason);
        }
    }
}
