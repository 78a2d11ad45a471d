/*
 * Binds a BoostStatusBannerItem view model to a card row that holds three icons and a status
 * label, and sends card clicks to the model's onClick. setBoost stores the model, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears
 * those bits under the instance lock. Either bit refreshes the icons, text and text colour, but
 * only bit 2 attaches the card's click listener. Every read and write of mDirtyFlags holds the
 * instance lock.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class BoostBinding extends IconRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Registers the view with id boost_layout_container so that mapBindings puts it at index
        // 6, which the constructor passes to the parent as its ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.boost_layout_container, 6);
    }

    private final FrameLayout container;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView labelText;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2, so the
     * first executeBindings both fills the views and wires the click listener.
     */
    private long mDirtyFlags = -1L;

    public BoostBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root into a seven-slot array, and the private
        // constructor then picks each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private BoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
        );
        // mapBindings has already located these views, so their layout tags are cleared here.
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        setRootTag(root);
        // A single listener is built with source id 1 and with this binding as its handler, and it
        // is reused for every bind.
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
        uk.co.zalmeto.app.ui.boost.status.BoostStatusBannerItem viewModelRef = mViewModel;
        boolean viewModelViewModelNotNull = (viewModelRef != null) ? true : false;
        if (viewModelViewModelNotNull) {
            viewModelRef.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = false;
        // Only variable id 97 is accepted and any other id returns false; a value for 97 that is
        // not a BoostStatusBannerItem throws ClassCastException.
        if (97 == variableId) {
            setBoost((uk.co.zalmeto.app.ui.boost.status.BoostStatusBannerItem) variable);
            set = true;
        }
        return set;
    }

    public void setBoost(uk.co.zalmeto.app.ui.boost.status.BoostStatusBannerItem Boost) {
        this.mViewModel = Boost;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs mid-bind sets
        // fresh bits and schedules another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStatusTextOrEmpty = false;
        int viewModelActionIcon = 0;
        uk.co.zalmeto.app.ui.boost.status.BoostStatusBannerItem viewModelRef = mViewModel;
        String viewModelStatusText = null;
        int viewModelPillIconRes = 0;
        int viewModelTextColour = 0;
        int viewModelBackgroundRes = 0;

        // Bit 1 (new model) or bit 2 (full invalidate) refreshes the content. For example,
        // setBoost on an already bound row leaves the flags at 1, and 1 & 3 = 1 so the views
        // update, but 1 & 2 = 0 so the listener is not attached again.
        if ((dirtyFlags & 3) != 0) {


            // With a null model every value keeps its default of 0 or null, and the null status
            // text is then replaced by the empty string resource below.
            if (viewModelRef != null) {
                // read viewModel.actionIcon
                viewModelActionIcon = viewModelRef.getActionIcon();
                // read viewModel.statusText
                viewModelStatusText = viewModelRef.getStatusText();
                // read viewModel.pillIconRes
                viewModelPillIconRes = viewModelRef.getPillIconRes();
                // read viewModel.textColour
                viewModelTextColour = viewModelRef.getTextColour();
                // read viewModel.backgroundRes
                viewModelBackgroundRes = viewModelRef.getBackgroundRes();
            }
            // read viewModel.statusText == null
            viewModelStatusTextOrEmpty = (viewModelStatusText) == (null);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= viewModelStatusTextOrEmpty
                        ? 8L : 4L;
            }
            // read viewModel.statusText == null ? @string/empty : viewModelStatusText
            viewModelStatusText = ((viewModelStatusTextOrEmpty) ? (this.labelText.getResources().getString(R.string.empty)) : (viewModelStatusText));
        }
        if ((dirtyFlags & 3) != 0) {

            this.leftIcon.setImageResource(viewModelBackgroundRes);
            this.centerIcon.setImageResource(viewModelPillIconRes);
            this.rightIcon.setImageResource(viewModelActionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelStatusText);
            uk.co.zalmeto.app.ui.boost.BindingAdaptersKt.bindTextColour(this.labelText, viewModelTextColour);
        }
        // Only invalidateAll sets bit 2, so the card listener is attached on the first bind and
        // after a full invalidate, not on each model change.
        if ((dirtyFlags & 2) != 0) {

            this.cardView.setOnClickListener(clickCallback);
        }
    }

}
