/*
 * Binds a SingleChoiceModel to a marketplace choice row. Its options feed the
 * MarketplaceSingleChoiceView, its title and title flag drive titleText, its tooltip flag shows
 * descriptionText, and a click on descriptionText calls showTooltip. setRow and change events on
 * the row set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock and
 * refreshes every bound view when either data bit is set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.SingleChoiceModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.MarketplaceSingleChoiceOption;
import uk.co.zalmeto.app.vertical.marketplace.search.form.rows.views.MarketplaceSingleChoiceView;
import uk.co.zalmeto.app.vertical.marketplace.search.form.rows.views.MarketplaceSingleChoiceViewKt;

public class SingleChoiceRowBindingImpl extends SingleChoiceRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is found by ID, in slot 4; slots 0 to 3 hold the root layout and the
        // views the constructor reads by index.
        sViewsWithIds.put(R.id.titleBarrier, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mClickCallback;

    /**
     * Bit 0x1 means a new or wholly changed row and 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the all-bits start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SingleChoiceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SingleChoiceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observable slots; slot 0 holds the row.
        super(bindingComponent, root, 1, (MarketplaceSingleChoiceView) bindings[3], (TextView) bindings[1], (Barrier) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.choiceView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);

        setRootTag(root);
        this.mClickCallback = new ClickListener(this, 1);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRow((SingleChoiceModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRow(SingleChoiceModel row, int fieldId) {
        // Only a whole-object change, field id 0, marks the row dirty; notifications for single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 97 is routed to setRow; any other id is reported as not set.
        if (97 == variableId) {
            setRow((SingleChoiceModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(SingleChoiceModel row) {
        updateRegistration(0, row);
        // The row is stored after updateRegistration is called, and marked dirty before the rebind is requested.
        this.choiceItem = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleChoiceModel row = choiceItem;
        List<MarketplaceSingleChoiceOption> choiceList = null;
        boolean news = false;
        boolean newsBoolean = false;
        String newsString = null;

        if ((dirtyFlags & (0x3L)) != 0) {
            // With a null row all four values keep their defaults, so the options are set to null,
            // the title is hidden and cleared, and the description is hidden.
            if (row != null) {
                choiceList = row.getChoices();
                news = row.getHasTooltip();
                newsBoolean = row.getHasTitle();
                newsString = row.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            MarketplaceSingleChoiceViewKt.setOptions(this.choiceView, choiceList);
            ViewBindings.setVisible(this.titleText, newsBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsString);
            ViewBindings.setVisible(this.descriptionText, news);
        }
        // The click listener is attached only on a full bind, which the constructor triggers, and
        // not on each row change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.descriptionText.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        SingleChoiceModel row = choiceItem;
        // Position and view are ignored; without a row the click does nothing.
        if ((row != null) ? true : false) {
            row.showTooltip();
        }
    }
}
