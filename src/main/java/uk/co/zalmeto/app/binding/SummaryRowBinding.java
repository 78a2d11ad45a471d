/*
 * Binds a HeadingItem into a heading row with three text views. setInfoCard stores the item and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and either call requests a rebind.
 * executeBindings clears the flags under the lock, then writes the description to the title view
 * through SummaryBindingAdapters.setHtmlText, the subtitle to the subtitle view, and the title to
 * the value view.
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
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class SummaryRowBinding extends RowInfoCardHeadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SummaryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the constraint layout root and 1 to 3 are the text views, passed to the
        // parent constructor in reverse index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the initial -1 with 0x2, so the first pass writes all three
        // texts even before any item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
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
        // Only variable id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            setInfoCard((SectionItem.HeadingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoCard(@Nullable SectionItem.HeadingItem infoCard) {
        this.mInfoCard = infoCard;
        synchronized (this) {
            // Bit 0x1 is inside the 0x3 mask, so a new item rewrites all three texts on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a setter called while binding sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentString = null;
        java.lang.String valueString = null;
        SectionItem.HeadingItem infoCard = mInfoCard;
        java.lang.String titleString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so each view is given null.
                if (infoCard != null) {
                    // read infoCard.title
                    titleString = infoCard.getTitle();
                    // read infoCard.description
                    contentString = infoCard.getDescription();
                    // read infoCard.subtitle
                    valueString = infoCard.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view takes the description through the HTML adapter, while the other two
            // views use plain text setting: subtitle to subtitle and title to value.
            SummaryBindingAdapters.setHtmlText(this.title, contentString);
            TextViewBindingAdapter.setText(this.subtitle, valueString);
            TextViewBindingAdapter.setText(this.value, titleString);
        }
    }
}
