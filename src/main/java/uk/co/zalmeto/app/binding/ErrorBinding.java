/*
 * Binds an error screen to an ErrorViewModel. setModel stores the model, marks it dirty and
 * requests a rebind. executeBindings later copies the title and subtitle into the text views and
 * attaches the retry button listener once. Button clicks come back through ClickListener into
 * onItemClicked, which runs the model's retry callback. The dirty flags are read and written only
 * under the instance lock.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.error.ErrorViewModel;

/**
 * Binds an ErrorViewModel model to a title, message and retry button; dirty bit 1 is the model and bit
 * 2 is the initial full rebind.
 */
public class ErrorBinding extends ErrorViewBinding2 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The error image is found by its view id instead of a binding tag; mapBindings places it
        // in slot 4, and nothing is bound to it.
        sViewsWithIds.put(R.id.error_image, 4);
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mboundView2;
    private long mDirtyFlags = -1L;

    public ErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The binding array has five slots, indexes 0 to 4: the root layout, the two text views,
        // the button and the image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ErrorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (Button) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing the tags removes the binding tags that mapBindings used to find these views, so
        // the tags are free for other use.
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);

        // Source id 1 is handed back as sourceId in onItemClicked; there is only one click source
        // here, so it is ignored.
        this.mboundView2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 falls inside mask 3, so a full rebind refreshes
            // the text as well as the listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // The model is read when the click happens, not when the views were bound. A null model or
        // a null callback makes the click do nothing.
        ErrorViewModel viewModel = this.model;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            kotlin.jvm.functions.Function0<kotlin.Unit> retryAction = viewModel.getTryAgainClickListener();
            boolean retryActionNonNull = retryAction != null;
            if (retryActionNonNull) {
                retryAction.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 97 is the same variable id passed to notifyPropertyChanged. Any other id returns false
        // so the caller knows this binding did not take it.
        if (97 != variableId) {
            variableSet = false;
        } else {
            setModel((ErrorViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ErrorViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String modelTitle = null;
        String modelBody = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setModel that arrives during
            // binding then sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorViewModel errorInfo = this.model;
        // Mask 3 is bits 1 and 2. With a null model both strings stay null, so both text views are
        // cleared. After setModel alone the flags are 1, so the text is updated but the listener
        // is not set again.
        if (((dirtyFlags & 3L) != 0L) && (errorInfo != null)) {
            modelBody = errorInfo.getSubTitle();
            modelTitle = errorInfo.getTitle();
        }

        if ((dirtyFlags & 2L) != 0L) {
            // The listener object never changes, so it is attached only on a full rebind.
            retryButton.setOnClickListener(this.mboundView2);
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, modelBody);
        }
    }

}
