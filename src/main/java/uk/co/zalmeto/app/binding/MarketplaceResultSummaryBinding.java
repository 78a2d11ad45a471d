/*
 * Binds one summary line of a marketplace result: a SearchResultsItemDetailViewModel supplies a
 * single-line title and a value, which executeBindings writes into the title and subtitle views
 * inherited from MarketplaceResultBaseBinding. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, then redraws when
 * either bit is present. The public constructor maps three views and invalidates, so the first
 * pass always writes text.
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

import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

/**
 * LayoutBinding
 */
public class MarketplaceResultSummaryBinding extends MarketplaceResultBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This starts at -1, so every bit is set and hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MarketplaceResultSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted, and its value must be a
        // SearchResultsItemDetailViewModel or the cast throws. Any other id returns false and
        // changes nothing.
        if (97 == variableId) {
            setViewModel((SearchResultsItemDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchResultsItemDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchResultsItemDetailViewModel viewModel = this.mViewModel;
        // Both strings stay null when the view model is null, so a null view model clears the
        // title and passes null to the HTML adapter.
        String value = null;
        String subTitle = null;

        if ((0x3 & dirtyFlags) != 0) {

            if (viewModel != null) {
                value = viewModel.getValue();
                subTitle = viewModel.getSingleLineTitle();
            }
        }
        if ((0x3 & dirtyFlags) != 0) {
            // The single-line title goes to the title view, while the value goes to subtitle
            // through SummaryBindingAdapters.setHtmlText rather than plain setText.
            TextViewBindingAdapter.setText(this.title, subTitle);
            SummaryBindingAdapters.setHtmlText(subtitle, value);
        }
    }

    private MarketplaceResultSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 of the mapped array is the root layout and slots 1 and 2 are the title and
        // subtitle. Their tags are cleared once the views are held in fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
