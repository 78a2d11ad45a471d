/*
 * Binds a header row to a NoticeItem by copying the item's title and description into two text
 * views. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears them and writes the strings to the views. No observable
 * fields are watched, so the text refreshes only when the item is replaced or everything is
 * invalidated.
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
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class LoanHeaderBinding extends LoanResultBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // covidLogo is found by its id rather than by a binding tag, and mapBindings is told to
        // place it in slot 3.
        sViewsWithIds.put(R.id.covidLogo, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LoanHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views into slots: the root layout, the two text views and the logo image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoanHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even before any NoticeItem is set, binding null text
        // to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 97 is the only one accepted; other ids report false.
        if (97 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.NoticeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.NoticeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 records a replaced item; executeBindings treats it the same as 0x2 through
            // the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelDescription = null;

        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.NoticeItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item both strings stay null and are still written to the views.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText receives the description and amountText the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelTitle);
        }
    }
}
