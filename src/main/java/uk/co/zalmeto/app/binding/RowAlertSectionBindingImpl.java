/*
 * Copies an alert detail row into two text views inside a LinearLayout. The title goes into name,
 * the body into value, and hasBody decides the visibility of value. The row has no observables, so
 * only setSection (bit 0x1) and invalidateAll (bit 0x2) make the binding dirty. Either bit makes
 * executeBindings re-read all three values and write both views.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowAlertSectionBindingImpl extends RowAlertSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView name;
    @NonNull
    private final android.widget.TextView value;

    public RowAlertSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all three views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowAlertSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means no field of the row is watched. Changing the row after
        // setSection has no effect until setSection or invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.value = (android.widget.TextView) bindings[2];
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 78 matches the id that setSection passes to notifyPropertyChanged; other ids return
        // false.
        if (78 == variableId) {
            setSection((uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter.DetailRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter.DetailRow Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for this layout, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter.DetailRow section = this.section;
        java.lang.String sectionText = null;
        boolean sectionSpecialStyle = false;
        java.lang.String sectionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null row leaves title and body null and the flag false, so both texts are
                // cleared and value gets false.
                if (section != null) {
                    // read section.text
                    sectionText = section.getBody();
                    // read section.specialStyle
                    sectionSpecialStyle = section.hasBody();
                    // read section.title
                    sectionTitle = section.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, sectionText);
            // Example: a row whose hasBody returns false still has its getBody text set on value,
            // and then value's visibility is set from false.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.value, sectionSpecialStyle);
        }
    }
}
