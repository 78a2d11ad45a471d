/*
 * Binds a section sub-heading row, made of three views, to a SubHeadingItem. setViewModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads title, isFirst and listener from the item, and pushes text, top
 * padding, background colour and icon visibility to the views. A tap on the icon arrives in
 * onItemClicked, which reads the item's listener at that moment and invokes it.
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

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;

public class CreditActionBinding extends InfoCardSubheadingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Click listener for the icon; the source id 1 given to it at creation is the value
     * onItemClicked switches on.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Bit 0x1 marks a replaced view model and 0x2 a full rebind; all bits start set until the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CreditActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's three bound views into an array indexed by binding
        // slot, which the private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CreditActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; none are registered,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]);
        // Clears the tags these views carried in the layout, which mapBindings used to find them.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickListener(this, 1);
        // Schedules the first pass; with no view model set yet it binds a null title, the grey
        // background, unit_zero padding and false for the icon's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone; the 0x3 checks in
            // executeBindings still select it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x2 left from construction, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 70 is the only one this binding accepts; any other id leaves nothing set and
        // reports false.
        if (70 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.SubHeadingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.SubHeadingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that id 70 changed, then schedules executeBindings
        // through the parent's requestRebind.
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
            // Reading and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsFirstBooleanColorInt = 0;
        boolean viewModelIsFirstBoolean = false;
        String viewModelTitle = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelListener = null;
        boolean viewModelListenerNotNull = false;
        float viewModelIsFirstBooleanFloatUnit3UnitZero = 0;

        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.SubHeadingItem viewModel = mViewModel;

        // Recomputes values when the model was replaced (0x1) or everything was invalidated (0x2);
        // with a null model the defaults above remain, so isFirst counts as false.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.listener
                viewModelListener = viewModel.getListener();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.isFirst
                viewModelIsFirstBoolean = viewModel.isFirst();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsFirstBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.listener != null
            viewModelListenerNotNull = viewModelListener != null;

            if (viewModelIsFirstBoolean) {
                // Example: isFirst true gives a white background and unit_3 top padding on the
                // title; false gives list_bg_grey and unit_zero.
                viewModelIsFirstBooleanColorInt = ViewDataBinding.getColorFromResource(this.container, R.color.white);
            } else {
                viewModelIsFirstBooleanColorInt = ViewDataBinding.getColorFromResource(this.container, R.color.list_bg_grey);
            }
            if (viewModelIsFirstBoolean) {
                viewModelIsFirstBooleanFloatUnit3UnitZero = this.titleText.getResources().getDimension(R.dimen.unit_3);
            } else {
                viewModelIsFirstBooleanFloatUnit3UnitZero = this.titleText.getResources().getDimension(R.dimen.unit_zero);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, because the callback looks up mViewModel at click
            // time and so needs no replacement when the model changes.
            this.icon.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleText, viewModelIsFirstBooleanFloatUnit3UnitZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsFirstBooleanColorInt));
            // The icon gets true for visibility only when the item supplied a non-null listener.
            ViewBindings.setVisible(this.icon, viewModelListenerNotNull);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.SubHeadingItem viewModel;
        boolean viewModelNotNull = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelListener;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                // Model and listener are both checked again at click time, since either may be
                // null or have changed since the last bind; in that case the tap does nothing.
                if (viewModelNotNull) {
                    // read viewModel.listener
                    viewModelListener = viewModel.getListener();
                    if (viewModelListener != null) {
                        viewModelListener.invoke();
                    }
                }
                break;
        }
    }
}
