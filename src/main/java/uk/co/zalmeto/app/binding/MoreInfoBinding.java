/*
 * Binds a header row whose only behaviour is a click on the info icon, forwarded to the bound
 * ActionRowBase.SpacerRow's onClick. Setting the item marks bit 1 but changes no view; only
 * invalidateAll's bit 2 makes executeBindings attach the listener, and the item is read at click
 * time rather than at bind time.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public class MoreInfoBinding extends ReportMoreInfoHeaderBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The header TextView has no binding expression, so it is located by its id and stored at
        // index 2 of the mapped array.
        sViewsWithIds.put(R.id.moreInfoHeader, 2);
    }

    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;

    public MoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout and index 1 the info icon; the 0 passed before them
        // means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot.setTag(null);
        this.mInfoIcon.setTag(null);
        setRootTag(root);
        // Created after setRootTag so the handler exists before the first bind attaches it.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // 70 is the item variable's id; other ids return false and leave the binding unchanged.
        if (70 == variableId) {
            setItem((ActionRowBase.SpacerRow) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ActionRowBase.SpacerRow item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 1 from setItem is not tested here, so a new item causes no view change: the listener
        // already reads mItem on each click.
        if ((dirtyFlags & 2L) != 0) {
            this.mInfoIcon.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int itemId, View view) {
        ActionRowBase item = this.mItem;
        boolean callbackItemNotNull = false;

        callbackItemNotNull = item != null;

        // With no item bound the click is ignored.
        if (callbackItemNotNull) {
            item.onClick();
        }
    }
}
