/*
 * Binds a search form header row to a HeaderItem. The title text comes from the item. The
 * background colour, text colour and check icon visibility come from the item's observable
 * HeaderState. A click on the row runs the item's click callback. setHeaderItem sets bit 2, a
 * change in the observed state field sets bit 1, and invalidateAll sets bit 4. executeBindings
 * registers slot 0 to the current item's state field on every pass that reads it, so swapping the
 * item moves the observation to the new field.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.marketplace.search.form.header.HeaderItem;
import uk.co.zalmeto.app.vertical.marketplace.search.form.header.HeaderState;
import uk.co.zalmeto.app.vertical.marketplace.search.form.header.HeaderStateStyles;

public class SearchHeaderBinding extends MarketplaceHeaderItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Despite its name this is not a view. It is the ClickListener created with source id 1 and
     * attached to the root layout.
     */
    private final View.OnClickListener mboundView3;

    public SearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are three binding slots: root layout 0, title text 1 and check image 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local observable slot is reserved, used for the header state field.
        super(bindingComponent, view, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(view);
        this.mboundView3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside masks 7 and 6, and it is the only bit that attaches the click
            // listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the state field registered in executeBindings, so the raw
                // cast matches.
                return onHeaderStateChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderStateChanged(ObservableField<HeaderState> object, int fieldId) {
        // ObservableField.set reports field id 0, so a new state value sets bit 1; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // The item is read when the click happens. A null item or a null callback makes the click
        // do nothing.
        HeaderItem headerItem = this.headerItem;
        boolean modelNonNull = headerItem != null;
        if (modelNonNull) {
            kotlin.jvm.functions.Function0<kotlin.Unit> clickListener = headerItem.getClickListener();
            boolean clickListenerNonNull = clickListener != null;
            if (clickListenerNonNull) {
                clickListener.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the same variable id passed to notifyPropertyChanged. Any other id returns false.
        if (53 == variableId) {
            setHeaderItem((HeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable HeaderItem HeaderItem) {
        // No registration happens here. Observing the new item's state field is left to
        // executeBindings, which bit 2 triggers through mask 7.
        this.headerItem = HeaderItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderItem headerItem = this.headerItem;
        String headerItemTitleText = null;

        HeaderState headerItemStateStateValue = null;
        if (((dirtyFlags & 7L) != 0L)) {
            // The title is read only when bit 2 or 4 is set. After a state change alone the flags
            // are 1: the styles are reapplied, but 1&6 is 0, so the title view is left untouched.
            headerItemTitleText = (dirtyFlags & 6L) != 0L && headerItem != null ? headerItem.getTitle() : null;
            ObservableField<HeaderState> headerItemStateField = headerItem != null? headerItem.getState() : null;
            // With a null item this registers null, which drops the previous field's listener.
            updateRegistration(0, headerItemStateField);

            if (headerItemStateField != null) {
                headerItemStateStateValue = headerItemStateField.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {

            // A null state is passed when the item or its field is null; how that is styled is up
            // to HeaderStateStyles.
            HeaderStateStyles.applyBackgroundColor(this.mboundView0, headerItemStateStateValue);
            HeaderStateStyles.applyTextColor(this.mboundView1, headerItemStateStateValue);
            HeaderStateStyles.applyCheckVisibility(this.mboundView2, headerItemStateStateValue);
        }
        if ((dirtyFlags & 4L) != 0) {
            // The listener reads the item when clicked, so it needs attaching only on a full
            // rebind.
            this.mboundView0.setOnClickListener(this.mboundView3);
        }
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headerItemTitleText);
        }
    }
}
