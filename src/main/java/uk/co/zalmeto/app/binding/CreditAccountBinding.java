/*
 * Binds an ActionRowBase.TextRow to a card row with two text views and sends card clicks to the
 * row's onClick. setViewModel sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings clears the flags under the instance lock. Either bit rewrites both texts, and
 * only bit 2 attaches the card's click listener.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class CreditAccountBinding extends ReportEmptyOtherAccountsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Registers accountImage so that mapBindings puts it at index 4, which becomes the
        // parent's ImageView.
        VIEWS_WITH_IDS.put(R.id.accountImage, 4);
    }

    private final RelativeLayout container;
    private final androidx.cardview.widget.CardView cardView;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * The constructor's invalidateAll overwrites this all-ones start with 2 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public CreditAccountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: the container at 0, the card at 1, the two texts at 2 and
        // 3, and the image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CreditAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // One listener is created with source id 1 and this binding as its handler, and the card
        // reuses it.
        this.clickCallback = new ClickListener(this, 1);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        // The field is read once so that the null check and the call use the same row; sourceId is
        // ignored because the card has the only listener.
        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase viewModelRef = viewModel;
        boolean viewModelViewModelNotNull = (viewModelRef != null) ? true : false;
        if (viewModelViewModelNotNull) {
            viewModelRef.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = false;
        // Only id 70 is handled; the value must be a TextRow or the cast throws.
        if (70 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.TextRow) variable);
            set = true;
        }
        return set;
    }

    @Override
    public void setViewModel(uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.TextRow ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are zeroed inside the lock so that a setViewModel arriving during the bind
            // queues a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescription = null;
        String viewModelTitle = null;
        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.TextRow viewModelRef = viewModel;

        if ((dirtyFlags & 3) != 0) {


            // A null model leaves both strings null, so both text views are then set to null.
            if (viewModelRef != null) {
                // read viewModel.description
                viewModelDescription = viewModelRef.getDescription();
                // read viewModel.title
                viewModelTitle = viewModelRef.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The description goes into titleText and the title into messageText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
        // Example: a new model alone gives flags 1, and 1 & 2 = 0, so the texts change but the
        // listener set on the first bind (flags 2) stays in place.
        if ((dirtyFlags & 2) != 0) {

            this.cardView.setOnClickListener(clickCallback);
        }
    }

}
