/*
 * Binds one IconRow into a card layout. setViewModel stores the row and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind that later runs executeBindings.
 * executeBindings takes and clears the flags under the lock. It then sets the product icon from
 * the icon type's ordinal and sets both texts, and it attaches the card click listener only on a
 * full rebind. A card click reaches onItemClicked with source id 1, which forwards it to the
 * current row's onClick.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ReportIconBinder;

/**
 * Binds a report IconRow into a card that has a product icon, a title and a value. The card click
 * calls the row's onClick.
 */
public class ReportEmptyMainAccountBindingImpl extends ReportEmptyMainAccountBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is an unbound layout that is handed to the superclass as bindings[5]. It must
        // stay within the array size of 6 used below.
        sViewsWithIds.put(R.id.relativeLayout, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    /**
     * Created once with source id 1 so card clicks come back to onItemClicked. It reads mViewModel
     * at click time, so it does not need to be reattached when the row changes.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ReportEmptyMainAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into six slots: the tagged views at 0 to 4 and the id-mapped
        // layout at 5. The indices must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReportEmptyMainAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[3]);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is full invalidate and the only bit that attaches the card listener. 0x1 is set
            // when a view model is assigned.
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
        // Any other variable id leaves the row unchanged and returns false. A non-IconRow value
        // passed with id 70 makes the cast throw.
        if (70 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.IconRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.IconRow ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 70 and then requests a rebind. The views change only when
        // executeBindings runs.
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
            // The snapshot and the reset happen under one lock. A setViewModel that races with
            // this pass either lands in the snapshot or leaves its bit set for the next pass, so
            // it is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        // Despite the name, this holds the CreditProductType itself. Its ordinal goes into the
        // Int1 variable, which defaults to 0 when the view model or type is null.
        uk.co.zalmeto.app.vertical.creditreport.CreditProductType viewModelIconTypeOrdinal = null;
        int viewModelIconTypeOrdinalInt1 = 0;
        String viewModelValue = null;

        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.IconRow viewModel = mViewModel;

        // Example: right after construction, a setViewModel leaves the flags at 0x3, so texts,
        // icon and listener are all bound. A later setViewModel alone gives 0x1, which passes this
        // mask but skips the listener step.
        if ((dirtyFlags & 0x3L) != 0) {



            // The row's description goes to titleText and its title goes to valueText. With a null
            // row, both texts are set to null and the icon is chosen with ordinal 0.
            if (viewModel != null) {
                // read viewModel.description
                viewModelTitle = viewModel.getDescription();
                // read viewModel.title
                viewModelValue = viewModel.getTitle();
                // read viewModel.iconType
                viewModelIconTypeOrdinal = viewModel.getIconType();
            }


            if (viewModelIconTypeOrdinal != null) {
                // read viewModel.iconType.ordinal()
                viewModelIconTypeOrdinalInt1 = viewModelIconTypeOrdinal.ordinal();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is chosen from the ordinal alone, so changing the order of the
            // CreditProductType constants changes which icon a row shows.
            ReportIconBinder.setProductIcon(this.icon, viewModelIconTypeOrdinalInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase viewModel;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                // With no row set, the click is ignored.
                if (viewModelNotNull) {
                    uk.co.zalmeto.app.vertical.creditreport.ActionRowBase modelAdditional = viewModel;
                    // onClick is declared on ActionRowBase, so the call goes through the base
                    // type.
                    modelAdditional.onClick();
                }
                break;
        }
    }
}
