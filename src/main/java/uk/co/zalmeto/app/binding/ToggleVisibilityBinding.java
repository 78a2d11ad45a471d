/*
 * Shows or hides a services container inside a RelativeLayout root, driven by a boolean variable
 * with id 82. setVisible stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * then maps true to VISIBLE and false to GONE, so a hidden container takes no space in the layout.
 * invalidateAll sets bit 0x2, which also passes the 0x3 mask, so the stored value is applied
 * again.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToggleVisibilityBinding extends ServicesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;

    public ToggleVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root RelativeLayout at 0 and the services container at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ToggleVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.servicesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (82 == variableId) {
                // The value must be a non-null Boolean; null fails when it is unboxed into the
                // boolean parameter of setVisible.
                setVisible((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        int visibleJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= visible ? 0x8L : 0x4L;
                }
            // true gives View.VISIBLE and false gives View.GONE, which removes the container from
            // layout rather than leaving blank space.
            visibleJavaLangObjectNull = (visible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so both a new value and a full invalidation reapply the stored
            // flag.
            this.servicesContainer.setVisibility(visibleJavaLangObjectNull);
        }
    }
}
