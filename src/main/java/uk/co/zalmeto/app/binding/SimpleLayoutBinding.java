/*
 * Concrete binding for a layout whose only mapped view is a constraint layout root, with no
 * variables and no observed fields. It keeps the dirty-flag cycle so the library's rebind
 * scheduling still works: invalidateAll sets a flag and requests a rebind, and executeBindings
 * clears the flags without touching any view. setVariable reports success for every id even though
 * it stores nothing.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBinding extends BaseDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludesLayout = null;

    private static final SparseIntArray sViewIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings returns true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public SimpleLayoutBinding(DataBindingComponent component, View view) {
        // One slot, the root layout, found by its tag because no id map is given.
        this(component, view, mapBindings(component, view, 1, sIncludesLayout, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SimpleLayoutBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        this.rootLayout = ((ConstraintLayout) objects[0]) ;
        this.rootLayout.setTag(null);
        // Links this binding to the root view; invalidateAll then queues the first, empty, pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change can dirty this binding.
        return false;
    }
}
