/*
 * Shows a MarketplaceSectionItem.Heading in the title and subtitle TextViews of a heading row,
 * built on MarketplaceHeadingRowBinding. setPresenter sets dirty bit 0 and invalidateAll sets bit
 * 1. executeBindings takes the flags under the lock and, when either bit is set, writes both
 * strings to the views; a null presenter clears both. The constructor maps the views, clears their
 * tags and calls invalidateAll, so the first pass fills the texts.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

public class MarketplaceSectionItemBinding extends MarketplaceHeadingRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 marks everything pending until the first executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public MarketplaceSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47 is handled, and its value must be a Heading or the cast throws.
        if (47 == variableId) {
            setPresenter((MarketplaceSectionItem.Heading) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(MarketplaceSectionItem.Heading Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MarketplaceSectionItem.Heading presenter = this.presenter;
        final String titleText;
        final String subtitleText;

        // A null presenter leaves both strings null, so the row's texts are cleared rather than
        // keeping the previous heading.
        if ((3 & dirtyFlagsLocal) != 0L && presenter != null) {
            titleText = presenter.getTitle();
            subtitleText = presenter.getSubtitle();
        } else {
            titleText = null;
            subtitleText = null;
        }
        if ((3 & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    private MarketplaceSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
