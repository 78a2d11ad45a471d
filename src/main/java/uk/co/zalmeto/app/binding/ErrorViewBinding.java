/*
 * Binds an error screen to an ErrorFragmentViewModel: the view model's title and subtitle fill two
 * text views, and a click on the retry button runs the view model's try-again function.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views tied to them. The views are located
 * once by mapBindings in the public constructor and passed to the superclass.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.error.ErrorFragmentViewModel;
import uk.co.zalmeto.app.ui.callback.ClickListener;

public class ErrorViewBinding extends SomethingWentWrongBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is registered by id, into slot 4 of the five-slot array that mapBindings
        // fills. Slots 0 to 3 hold the root and the other views.
        sViewsWithIds.put(R.id.sww_image, 4);
    }

    /**
     * Starts with every bit set, so the first executeBindings applies both the texts and the click
     * listener. Bit 0x1 means the view model changed and bit 0x2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener retryClickListener;

    public ErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorViewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The views are already mapped at this point, so their tags are cleared before the root
        // tag is set.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once with source id 1. onItemClicked ignores that id, and the listener is
        // attached to the button only when bit 0x2 is dirty.
        this.retryClickListener = new ClickListener(this, 1);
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
            // This overwrites the flags rather than ORing into them, so a pending 0x1 bit is
            // dropped. That does no harm, because 0x2 alone also makes executeBindings reread the
            // view model's texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never marks anything
        // dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // viewModel.getTryAgainClickListener()
        Function0<Unit> viewModelGetTryAgainClickListener = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelGetTryAgainClickListener != null
        boolean viewModelGetTryAgainClickListenerJavaLangObjectNull = false;
        // The view model is read at click time, so a view model set after binding is used without
        // reattaching the listener. A null view model or a null function makes the click do
        // nothing.
        ErrorFragmentViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetTryAgainClickListener = viewModel.getTryAgainClickListener();

            viewModelGetTryAgainClickListenerJavaLangObjectNull = (viewModelGetTryAgainClickListener) != (null);
            if (viewModelGetTryAgainClickListenerJavaLangObjectNull) {


                viewModelGetTryAgainClickListener.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException on the cast.
        if (97 == variableId) {
            setViewModel((ErrorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 0x1 is set, so the next pass refreshes the texts but leaves the click
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views update sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMessage = null;
        ErrorFragmentViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model both strings stay null and the text views are set to null,
            // which clears any earlier text.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.subTitle
                viewModelMessage = viewModel.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
