/*
 * Shows a marketplace eligibility item's text in a card title. setEligibility stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings reads and clears the flags under the object lock and, for either bit, copies
 * getText into the title view.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

public class PercentageCardBinding extends RowMarketplaceEligibilityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by resource id, at slot 2; the card at 0 and the title at 1 are
        // found by binding tags, and the 3 passed to mapBindings sizes that array.
        sViewsWithIds.put(R.id.percentage_icon, 2);
    }
    // views
    private final CardView cardView;

    public PercentageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PercentageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.title.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full refresh, and the constructor's call replaces the all-ones
                // initial value with it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 30 leave the item unchanged and return false.
        if (30 == variableId) {
            setEligibility((MarketplaceSectionItem.Eligibility) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEligibility(MarketplaceSectionItem.Eligibility Eligibility) {
        this.mEligibility = Eligibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind; only the
        // setter and invalidateAll do.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketplaceSectionItem.Eligibility eligibility = this.mEligibility;
        java.lang.String eligibilityText = null;

        // Both bits trigger the same work, since this layout has no listener to attach; with a
        // null item the title is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (eligibility != null) {
                    // read eligibility.getText()
                    eligibilityText = eligibility.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, eligibilityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eligibility
        flag 1 (0x2L): null
    flag mapping end*/
}
