/*
 * Binds one alert-detail row to an AlertDetailPresenter.Marker: the int from the marker's getValue
 * is handed to ViewBindings.setLinkifiedText for whatToDoText. setWhatToDoViewModel sets bit 0x1
 * and invalidateAll sets 0x2, and executeBindings rebinds the text when either is pending. Nothing
 * inside the marker is observed, so changes within a marker that is already set show only after it
 * is set again or the binding is invalidated.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;
import uk.co.zalmeto.app.utils.ViewBindings;

public class ScoreBarBinding extends RowAlertWhatToDoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout barContainer;
    private long dirtyFlags = -1;

    public ScoreBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged LinearLayout root at 0 and the TextView at 1; there are no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScoreBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.barContainer = (LinearLayout) bindings[0];
        this.barContainer.setTag(null);
        this.whatToDoText.setTag(null);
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
            // Assigning drops a pending 0x1, but the text check uses mask 0x3, so the rebind still
            // covers it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 99 is the marker; any other id returns false.
        if (99 == variableId) {
            setWhatToDoViewModel((AlertDetailPresenter.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWhatToDoViewModel(AlertDetailPresenter.Marker item) {
        this.whatToDoViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Stays 0 when no marker is set, so setLinkifiedText then receives 0.
        int textFlag = 0;
        AlertDetailPresenter.Marker whatToDoViewModel1 = whatToDoViewModel;

        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if ((dirtyFlagsLocal & 0x3L) != 0) {

                if (whatToDoViewModel1 != null) {
                    // read whatToDoViewModel.value
                    textFlag = whatToDoViewModel1.getValue();
                }
            }
        }
        // Example: setting a marker after the first pass leaves 0x1; since 0x1 & 0x3 is non-zero,
        // the text is rebound.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            ViewBindings.setLinkifiedText(this.whatToDoText, textFlag);
        }
    }
}
