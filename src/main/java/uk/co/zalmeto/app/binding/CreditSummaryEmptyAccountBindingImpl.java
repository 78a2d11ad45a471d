/*
 * Keeps one summary row in step with an ActionRow. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings reads the row's texts, icon type and
 * highlight once, then applies them. On a full pass only, it also attaches the three click
 * listeners, whose ids route each tap through onItemClicked to the current row.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

/**
 * Binds an ActionRow for the credit summary. This covers the icon, the texts, the highlight marker
 * and three click targets that all go to the row's perform methods.
 */
public class CreditSummaryEmptyAccountBindingImpl extends CreditSummaryEmptyAccountBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final ImageView iconImage;
    /**
     * The id given to each ClickListener picks the case in onItemClicked. This one (2) goes on
     * mboundView5, mCallback9 (3) on the action button and mCallback10 (1) on mboundView1.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CreditSummaryEmptyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots. sViewsWithIds is null because every slot is a bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CreditSummaryEmptyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observed fields; the base takes three views, and the other slots are held in the
        // fields below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.iconImage = (ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback8 = new ClickListener(this, 2);
        this.mCallback9 = new ClickListener(this, 3);
        this.mCallback10 = new ClickListener(this, 1);
        // This first pass is what attaches the click listeners, since only 0x2 does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means full invalidate and is the only bit that attaches click listeners. 0x1
            // marks a new view model, and both bits are in the 0x3 mask.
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
        if (70 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and blanks
            // the row on the next pass.
            setViewModel((uk.co.zalmeto.app.vertical.summary.ActionRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.zalmeto.app.vertical.summary.ActionRow ViewModel) {
        // Written before the bit is set under the lock, so the pass that sees the bit reads this
        // row.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 70 changed.
        notifyPropertyChanged(70);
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
            mDirtyFlags = 0;
        }
        CharSequence viewModelDescription = null;
        // The icon is passed as an ordinal. A null view model or iconType gives 0, so setIcon gets
        // the first enum constant's ordinal and not an absent value.
        int viewModelIconTypeOrdinal = 0;
        String viewModelButtonText = null;
        uk.co.zalmeto.app.vertical.summary.IconType viewModelIconType = null;
        boolean viewModelIsHighlighted = false;
        String viewModelTitle = null;

        uk.co.zalmeto.app.vertical.summary.BaseRow viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.buttonText
                viewModelButtonText = viewModel.getButtonText();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.iconType
                viewModelIconType = viewModel.getIconType();
                // read viewModel.isHighlighted()
                viewModelIsHighlighted = viewModel.isHighlighted();
            }


            // Example: an iconType that is the third enum constant gives ordinal 2.
            if (viewModelIconType != null) {
                // read viewModel.iconType.ordinal()
                viewModelIconTypeOrdinal = viewModelIconType.ordinal();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only on a full pass. A later setViewModel does not
            // reattach them, and none is needed, since onItemClicked reads mViewModel at tap time.
            this.mboundView1.setOnClickListener(this.mCallback10);
            this.mboundView5.setOnClickListener(this.mCallback8);
            this.actionButton.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            SummaryBindingAdapters.setIcon(this.icon, viewModelIconTypeOrdinal);
            // The texts are crossed over: primaryText receives the description and secondaryText
            // receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonText);
            // The marker shows only when the row is highlighted; a null model gives false and
            // hides it.
            ViewBindings.setVisible(this.iconImage, viewModelIsHighlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelTitle);
        }
    }

    /**
     * Each case rereads mViewModel, so a tap reaches the model current at that moment. A null
     * model, or an id other than 1 to 3, does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View v) {
        uk.co.zalmeto.app.vertical.summary.BaseRow viewModel;
        boolean viewModelNotNull;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    uk.co.zalmeto.app.vertical.summary.BaseRow modelAdditional = viewModel;
                    // The only path to performRowClick is a tap on mboundView1.
                    modelAdditional.performRowClick();
                }
                break;
            // Both the container (2) and the action button (3) deliberately lead to
            // performButtonClick. Only the outer row (1) does a row click.
            case 2:
                viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    uk.co.zalmeto.app.vertical.summary.BaseRow modelAdditional = viewModel;
                    modelAdditional.performButtonClick();
                }
                break;
            case 3:
                viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    uk.co.zalmeto.app.vertical.summary.BaseRow modelAdditional = viewModel;
                    modelAdditional.performButtonClick();
                }
                break;
        }
    }
}
