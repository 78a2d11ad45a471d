/*
 * Binds a TextPair into a grid row with two text views. setItem stores the pair and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and either call requests a rebind. executeBindings clears the
 * flags under the lock and writes the pair's subtitle to the label view and its title to the value
 * view.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.review.text.TextPair;

public class DetailGridBinding extends LabelValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    private final GridLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public DetailGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the grid root, while 1 and 2 are the text views passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.label.setTag(null);
        this.mboundView0 = (GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the initial -1 with 0x2, so the first pass writes both views
        // even when no item has been set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every field change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 69 is accepted; any other id returns false.
        if (69 == variableId) {
            setItem((TextPair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TextPair item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 is inside the 0x3 mask, so setting a new item rewrites both texts on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock keeps a setter call made during binding for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtextString = null;
        java.lang.String textString = null;
        TextPair item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, which clears both text views.
                if (item != null) {
                    // read item.subtitle
                    subtextString = item.getSubtitle();
                    // read item.title
                    textString = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle goes to the label view and the title to the value view.
            TextViewBindingAdapter.setText(this.label, subtextString);
            TextViewBindingAdapter.setText(this.value, textString);
        }
    }
}
