/*
 * Attaches to a button a click listener that calls the click method of a SummaryRow.ButtonRow; no
 * model value is written into the views. setViewModel sets dirty bit 1 and requests a rebind, but
 * executeBindings acts only on bit 2, which invalidateAll sets. A model change therefore only
 * changes which row the next click reaches.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class SummaryActionBinding extends WeCanHelpRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final RelativeLayout container;
    private final android.widget.Button actionButton;
    private final android.view.View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public SummaryActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private SummaryActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views; the container and the button are taken from slots 0 and 1
        // of the mapped array.
        super(bindingComponent, root, 0);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // One listener is made with source id 1 and this binding as its handler.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        uk.co.zalmeto.app.vertical.summary.SummaryRow.ButtonRow row = mViewModel;
        boolean viewModelField = (row != null) ? true : false;
        if (viewModelField) {
            row.click();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = false;
        // Only id 70 is handled; the value must be a ButtonRow or the cast throws.
        if (70 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.summary.SummaryRow.ButtonRow) variable);
            set = true;
        }
        return set;
    }

    @Override
    public void setViewModel(uk.co.zalmeto.app.vertical.summary.SummaryRow.ButtonRow ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are reset under the lock even though only bit 2 is used, so
            // hasPendingBindings reports false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setViewModel on a bound row gives flags 1, and 1 & 2 = 0, so nothing is
        // rebound; the listener set on the first bind still reaches the new row through
        // mViewModel.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(clickCallback);
        }
    }

}
