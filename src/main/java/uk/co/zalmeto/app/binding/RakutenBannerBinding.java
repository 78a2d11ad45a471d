/*
 * Fills a two-line text banner from an IncentiveText view model: the primary text gets the email
 * instructions and the secondary text the welcome message. setViewModel sets bit 1, invalidateAll
 * sets bit 2, and executeBindings re-reads and writes both strings whenever either bit is set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.main.IncentiveText;

public class RakutenBannerBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The logo ImageView has no binding expression, so it is found by its id and placed at
        // index 3 of the mapped array.
        sViewsWithIds.put(R.id.rakutenLogo, 3);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public RakutenBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RakutenBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2, 3 and 1 go to the parent as primary text, logo and secondary text; index 0,
        // the ConstraintLayout root, is kept in this class.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mPrimaryText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSecondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the "rebind everything" bit; 3 is tested in executeBindings, so this alone refreshes both
            // texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 97 is the view model variable's id; any other id returns false and sets nothing.
        if (97 == variableId) {
            setViewModel((IncentiveText) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(IncentiveText viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelEmailInstructions = null;
        IncentiveText viewModel = this.mViewModel;
        String viewModelWelcomeMessage = null;

        if ((dirtyFlags & 3L) != 0) {
            // A null view model leaves both strings null, which clears both text views.
            if (viewModel != null) {
                viewModelEmailInstructions = viewModel.getEmailInstructions();
                viewModelWelcomeMessage = viewModel.getWelcomeMessage();
            }
        }
        // There is no separate bit per string, so a new view model rewrites both texts even if
        // only one of them differs.
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrimaryText, viewModelEmailInstructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondaryText, viewModelWelcomeMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
