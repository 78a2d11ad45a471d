/*
 * Binds a BoostBannerItem to a card that holds a rich-text label and a button. setItem registers
 * the item as observable slot 0, stores it and marks bit 0x1. When the item later reports a change
 * with field id 0, onFieldChange and onChangeItem mark 0x1 again, so the next executeBindings
 * re-reads the description and action label. The description is passed to SpanRenderer.setRichText
 * and the action label to TextViewBindingAdapter.setText. A button tap reaches onItemClicked,
 * which calls openInfo on the current item.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.BoostBannerItem;

/**
 * Binds a boost banner card: spanned message text plus an action button that calls the item's
 * onActionClicked.
 */
public class LabelButtonBindingImpl extends LabelButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * The item itself is the observable here, so any change notification with field id 0 marks the
     * whole item dirty.
     */
    private boolean onChangeItem(BoostBannerItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2. That bit lies inside the 0x3 text mask and also triggers
            // listener setup.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter, change callback or invalidateAll has run since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        final BoostBannerItem formModel = this.mFormModel;
        final boolean formModelJavaLangObjectNull = formModel != null;

        if (formModelJavaLangObjectNull) {

            // A missing item makes the click a no-op.
            formModel.openInfo();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item itself. A true result makes the base class schedule a rebind.
                return onChangeItem((BoostBannerItem) object, fieldId);
        }
        return false;
    }

    // 0x1: item changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change reported during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BoostBannerItem formModel = this.mFormModel;
        // Either 0x1 or 0x2 means the texts must be rebound. Example: a change from the item sets
        // 0x1, so itemDirty is 1 and both views are refreshed, but the listener is not reset.
        final long itemDirty = dirtyFlags & 0x3L;
        SpannedText formModelText = null;
        String formModelButtonText;

        // On a full rebind with no item, formModelText stays null, so both views are cleared.
        if (itemDirty != 0 && formModel != null) {
            formModelText = formModel.getDescription();
            formModelButtonText = formModel.getActionLabel();
        } else {
            formModelButtonText = null;
        }
        if (itemDirty != 0) {
            SpanRenderer.setRichText(this.label, formModelText);
            TextViewBindingAdapter.setText(this.submit, formModelButtonText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submit.setOnClickListener(this.clickListener);
        }
    }

    /**
     * The registration is made before the field is assigned, so change events from the new item
     * are observed from the start, and the old item's listener is dropped.
     */
    public void setItem(@Nullable BoostBannerItem item) {
        updateRegistration(0, item);
        this.mFormModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 97 is the variable id also accepted in setVariable.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = true;
        // Only id 97 is accepted. A value that is not a BoostBannerItem makes the cast throw
        // ClassCastException.
        switch (variableId)
        {
            case 97 :
                setItem((BoostBannerItem) variable);
                break;
            default:
                setVariableSet = false;
        }
        return setVariableSet;
    }

    public LabelButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card, 1 the label and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setItem uses.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Button) bindings[2]
        );
        this.label.setTag(null);
        this.submit.setTag(null);
        // The card root is kept in this class because the base binding does not expose it.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
