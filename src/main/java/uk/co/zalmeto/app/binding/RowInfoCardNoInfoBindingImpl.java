/*
 * Shows the text of a NoInfoItem in one TextView inside a frame. setInfoCardViewModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, then writes the item's text.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem;

/**
 * Shows the text of a NoInfoItem. Bit 0x1 is the item and bit 0x2 is a full rebind.
 */
public class RowInfoCardNoInfoBindingImpl extends RowInfoCardNoInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root frame from slot 0. It is kept here so its tag can be cleared.
     */
    private final FrameLayout container;
    /**
     * Begins at -1 and is replaced by 0x2 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public RowInfoCardNoInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame at 0 and noInfoText at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RowInfoCardNoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.noInfoText.setTag(null);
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. A text change inside an item shows only after the
        // item is set again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the generated id for infoCardViewModel.
        if (70 == variableId) {
            setInfoCardViewModel((SectionItem.NoInfoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoCardViewModel(SectionItem.NoInfoItem item) {
        this.infoCardViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces id 70 and requests a rebind. The text is applied later by executeBindings.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps a concurrent set from being lost:
            // its bit is either in this snapshot or stays for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SectionItem.NoInfoItem infoCardViewModel1 = infoCardViewModel;
        // Stays null when no item is set, and that null is passed to setText, which clears the
        // text.
        String infoCardViewModelText3 = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if ((dirtyFlagsLocal & 0x3L) != 0) {

                if (infoCardViewModel1 != null) {
                    // read infoCardViewModel.text
                    infoCardViewModelText3 = infoCardViewModel1.getText();
                }
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // Example: a set right after construction gives 0x3, and a later set gives 0x1. Either
            // one passes the mask and rewrites the text.
            TextViewBindingAdapter.setText(this.noInfoText, infoCardViewModelText3);
        }
    }
}
