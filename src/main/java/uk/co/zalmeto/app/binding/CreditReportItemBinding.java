/*
 * Fills an expandable credit-report card from an ActionRowBase.ToggleRow, built on
 * ReportMoreInfoRowBinding. It sets the title, the description, a category icon taken from the
 * row's SummarySection, and whether the content layout is shown. Clicks on the card reach
 * onItemClicked through a ClickListener made in the constructor, and it forwards them to the row's
 * onClick. Dirty bit 0 marks a new item and bit 1 a full invalidation. The click listener is
 * attached only on a full pass, while the texts, icon and visibility follow either bit.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;
import uk.co.zalmeto.app.vertical.creditreport.ReportIconBinder;
import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection;

public class CreditReportItemBinding extends ReportMoreInfoRowBinding implements ClickListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    private final CardView mRootCard;
    private final View.OnClickListener mCallbackClick;

    public CreditReportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        return false;
    }

    @Override
    public void onItemClicked(int id, View view) {
        // The item is read at click time, so a row swapped in by setItem gets the click; with no
        // item the click is ignored.
        ActionRowBase item = this.item;
        boolean bindingOut = item != null;

        if (bindingOut) {
            item.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 70 is handled, and its value is cast to ToggleRow, so any other type under that
        // id throws ClassCastException.
        if (70 == variableId) {
            setItem((ActionRowBase.ToggleRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ActionRowBase.ToggleRow Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ActionRowBase.ToggleRow item = this.item;
        SummarySection type = null;
        final String text;
        final String description;
        final int icon;
        final int renderContent;
        // Stays false when the item is null, which later hides the content layout.
        boolean expanded = false;

        if ((3 & dirtyFlagsLocal) != 0L) {
            if (item != null) {
                text = item.getTitle();
                description = item.getDescription();
                type = item.getType();
                expanded = item.getEnabled();
            } else {
                text = null;
                description = null;
            }

            if ((3 & dirtyFlagsLocal) != 0L) {
                if (expanded) {
                    dirtyFlagsLocal |= 0x8L;
                } else {
                    dirtyFlagsLocal |= 0x4L;
                }
            }
            // The category icon is passed as the enum's ordinal, and as 0 when there is no type.
            // For example, the third SummarySection constant gives 2.
            icon = type != null ? type.ordinal() : 0;
            // An enabled row shows the content layout, while a disabled or missing row sets it to
            // GONE, taking it out of layout.
            renderContent = expanded ? View.VISIBLE : View.GONE;

        } else {
            text = null;
            description = null;
            icon = 0;
            // These defaults are never written, because the view updates below sit under the same
            // mask.
            renderContent = 0;
        }
        // The listener never changes after construction, so it is set only on a full invalidation
        // (bit 1), which the constructor triggers.
        if ((0x2L & dirtyFlagsLocal) != 0L) {
            this.mRootCard.setOnClickListener(mCallbackClick);
        }
        if ((3 & dirtyFlagsLocal) != 0L) {
            this.rootLayout.setVisibility(renderContent);
            TextViewBindingAdapter.setText(this.title, text);
            ReportIconBinder.setCategoryIcon(this.icon, icon);
            TextViewBindingAdapter.setText(this.description, description);
        }
    }

    private CreditReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootCard = (CardView) bindings[1];
        this.mRootCard.setTag(null);
        // Clearing the tags on the mapped views removes the markers that mapBindings relied on.
        this.rootLayout.setTag(null);
        this.chevron.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Made before invalidateAll, so the first pass has a listener to attach. The id 1 it
        // carries comes back to onItemClicked, which does not read it.
        this.mCallbackClick = new ClickListener(this, 1);
        invalidateAll();
    }
}
