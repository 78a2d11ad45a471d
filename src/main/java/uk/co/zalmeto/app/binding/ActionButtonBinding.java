/*
 * Binds a BannerItem to a row made of a message text view and an action button. setAlertRow stores
 * the item, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the item's
 * title, colors, call-to-action text, visibility and margins onto the two views. The dirty flags
 * are swapped to zero under this object's lock, so a bit set while views are being updated stays
 * pending for the next pass. A click on the button reaches onItemClicked through a ClickListener,
 * and that method invokes the item's onClick callback when both the item and the callback exist.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.ui.summary.items.BannerItem;
import uk.co.zalmeto.app.utils.ViewBindings;

public class ActionButtonBinding extends ViewAlertRowHeaderBinding implements ClickListener.ClickHandler {

    /**
     * Both are null because this layout has no included layouts and no views located by id, so
     * mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with id 1, and attached to the action button only during a
     * full rebind (bit 0x2).
     */
    @NonNull
    private final View.OnClickListener clickListener;

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x2 alone. executeBindings tests model work with mask
        // 0x3, so this one bit still makes it reread the item and also reattach the click
        // listener.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, and the check uses the same lock that executeBindings
        // takes to swap the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // The item is read at click time, so a click after setAlertRow(null), or on an item with
        // no onClick callback, does nothing.
        final BannerItem model = this.mAlertRow;
        final boolean modelJavaLangObjectNull = model != null;

        if (modelJavaLangObjectNull) {
            Function0<Unit> modelAction = model.getOnClick();

            final boolean modelActionJavaLangObjectNull = modelAction != null;
            if (modelActionJavaLangObjectNull) {

                modelAction.invoke();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes nothing: it passes a local field count of 0
        // to the super constructor and never calls updateRegistration.
        return false;
    }

    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a bit a setter adds during
        // the view updates below is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BannerItem model = this.mAlertRow;
        // The mask is true for a model change (0x1) or a full rebind (0x2). For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the item is read.
        final long modelDirty = dirtyFlags & 0x3L;
        String modelButtonText = null;
        float leftMarginDimension = 0;
        int modelButtonTextColorInt = 0;
        boolean modelButtonVisible;
        int modelTitleColorInt;
        float unit2Dimension;
        String modelTitle;

        if (modelDirty != 0) {
            String buttonText;
            int modelButtonTextColor;
            int modelTitleColor;
            boolean modelEdgeMargin;

            // A null item binds as null text, color resource id 0 for both colors, a hidden button
            // and no edge margin.
            if (model != null) {
                // The resource id from getIconResId is resolved below as the message's text color.
                modelTitleColor = model.getIconResId();
                modelEdgeMargin = model.isDismissible();
                modelButtonTextColor = model.getTextColourRes();
                modelTitle = model.getTitle();
                modelButtonVisible = model.isVisible();
                buttonText = model.getCtaText();
            } else {
                buttonText = null;
                modelTitle = null;
                modelTitleColor = 0;
                modelButtonTextColor = 0;
                modelButtonVisible = false;
                modelEdgeMargin = false;
            }
            if (modelDirty != 0) {
                if (modelEdgeMargin) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Color resource ids from the item are turned into color ints through the root view's
            // resources, because setTextColor needs an int, not an id.
            modelTitleColorInt = getRoot().getContext().getResources().getColor(modelTitleColor);
            unit2Dimension = message.getResources().getDimension(R.dimen.unit_2);
            // When isDismissible is true, the message's left margin is the screen_edge_margin
            // dimension; otherwise it is unit_2, the same value used for its top margin.
            leftMarginDimension = modelEdgeMargin ? message.getResources().getDimension(R.dimen.screen_edge_margin)
                    : message.getResources().getDimension(R.dimen.unit_2);
            modelButtonTextColorInt = getRoot().getContext().getResources().getColor(modelButtonTextColor);
            modelButtonText = buttonText;
        } else {
            modelTitle = null;
            unit2Dimension = 0;
            modelTitleColorInt = 0;
            modelButtonVisible = false;
        }
        // Only a full rebind attaches the listener; a plain model change keeps the one already
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.action.setOnClickListener(this.clickListener);
        }
        // This uses the same 0x3 mask as the computation above, so the views receive exactly the
        // values computed there.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.action, modelButtonText);
            this.action.setTextColor(modelButtonTextColorInt);
            ViewBindings.setVisible(this.action, modelButtonVisible);
            TextViewBindingAdapter.setText(this.message, modelTitle);
            this.message.setTextColor(modelTitleColorInt);
            ViewBindings.setLeftMargin(this.message, leftMarginDimension);
            ViewBindings.setTopMargin(this.message, unit2Dimension);
        }
    }

    @Override
    public void setAlertRow(@Nullable BannerItem model) {
        // The field is written before the bit is set and the rebind requested, so the pass this
        // triggers sees the new item. Id 97 is the same id that setVariable dispatches on.
        this.mAlertRow = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 97. Any other id leaves the binding untouched and returns
        // false.
        boolean setVariableSet = true;
        switch (variableId)
        {
            case 97 :
                setAlertRow((BannerItem) variable);
                break;
            default:
                setVariableSet = false;
        }
        return setVariableSet;
    }

    public ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root ConstraintLayout, 1 the
        // message TextView and 2 the action Button, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate each view, before setRootTag ties the root
        // view to this binding.
        this.root.setTag(null);
        this.action.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the full rebind it schedules
        // attaches the listener to the button.
        this.clickListener = new ClickListener(this, 1);
        // Overwrites the all-ones initial flag value with 0x2, so the first pass reads the item
        // and wires up the click listener.
        invalidateAll();
    }

}
