/*
 * Shows the text of one DescriptionItem in a single TextView. setDescriptionModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings takes and clears the
 * flags, then copies the item's text into the view when either bit was set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem;

public class RowInfoCardDescriptionBindingImpl extends RowInfoCardDescriptionBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long dirtyFlags = -1;

    public RowInfoCardDescriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, the root and the description text. These must match the indices read in the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 is the description text and slot 0 is the root. 0 observables means onFieldChange
     * never sees a registered field.
     */
    private RowInfoCardDescriptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
        );
        this.descriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Replaces the starting -1 with 0x2, so the first pass binds the text even if no model is
        // ever set. In that case the view shows null text.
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
            // 0x2 is the full-rebind bit. Together with 0x1 from setDescriptionModel it forms the
            // 0x3 mask that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing observable is registered here. Text changes inside a
        // model are not picked up until the model is set again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable 28 is accepted. Other ids report false.
        if (28 == variableId) {
            setDescriptionModel((SectionItem.DescriptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescriptionModel(@Nullable SectionItem.DescriptionItem DescriptionModel) {
        this.mDescriptionModel = DescriptionModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces variable 28 before scheduling the rebind. The view keeps its old text until
        // executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the field together under the lock means a model set during the
            // pass leaves 0x1 for the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.DescriptionItem descriptionModel = mDescriptionModel;
        java.lang.String descriptionModelText = null;

        // A null model leaves the text null, so the view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (descriptionModel != null) {
                // read descriptionModel.text
                descriptionModelText = descriptionModel.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setDescriptionModel on a fresh binding leaves 0x3, and a later
            // setDescriptionModel(null) leaves 0x1. Both pass this test, and the second one writes
            // null text.
            TextViewBindingAdapter.setText(this.descriptionText, descriptionModelText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): descriptionModel
        flag 1 (0x2L): null
    flag mapping end*/
}
