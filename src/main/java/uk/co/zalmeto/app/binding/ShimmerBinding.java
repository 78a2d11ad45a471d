/*
 * Binds a loading placeholder layout, a RelativeLayout root holding a ShimmerFrameLayout, with no
 * variables and nothing to write. invalidateAll sets the single dirty bit and executeBindings only
 * clears it, so beyond looking up the two views the binding does no work.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.intellectsoft.experian.R;

public class ShimmerBinding extends FeaturedArticleLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The shimmer view has no expression, so it is located by id and stored at index 1; index
        // 0 is the root.
        sViewsWithIds.put(R.id.shimmer, 1);
    }

    private final RelativeLayout mShimmerLayout2;
    private long mDirtyFlags;

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShimmerFrameLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mShimmerLayout2 = (RelativeLayout) bindings[0];
        this.mShimmerLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id reports success although no variable exists or is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are cleared so hasPendingBindings reports no pending changes.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
