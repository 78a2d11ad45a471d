/*
 * Binds a SectionItem.TextItem to one text view inside a frame and renders its SpannedText through
 * SpanRenderer.setRichText. The row has no click handling. setViewModel sets dirty bit 1 and
 * invalidateAll sets bit 2, and executeBindings clears both under the instance lock and renders
 * the text again when either bit is set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditItemBinding extends InfoCardTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public CreditItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: the frame at index 0, and the text view at index 1, which is
        // passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private CreditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first bind renders the text even before any model is set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean set = false;
        // Only id 70 is handled; any other id returns false, and a value that is not a TextItem
        // throws on the cast.
        if (70 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.TextItem) variable);
            set = true;
        }
        return set;
    }

    @Override
    public void setViewModel(uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.TextItem ViewModel) {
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
            // The flags are taken and reset atomically, so a model set during this pass schedules
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.TextItem viewModelText = viewModel;
        uk.co.zalmeto.app.utils.richtext.SpannedText viewModelTextText = null;

        if ((dirtyFlags & 3) != 0) {


            // With no model, setRichText receives null.
            if (viewModelText != null) {
                // read viewModel.text
                viewModelTextText = viewModelText.getText();
            }
        }
        // Both bits lead to the same render here, because no listener needs to be attached once.
        if ((dirtyFlags & 3) != 0) {
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.text, viewModelTextText);
        }
    }

}
