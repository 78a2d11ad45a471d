/*
 * Binds a submit button to a PageSubmitItem: the button's title, its enabled state, and a click
 * that calls submit(). The model is observed as local field 0. onModelChanged maps a whole-object
 * change to 0x1, property id 11 to 0x2 and property id 12 to 0x4, and invalidateAll sets 0x8.
 * executeBindings tests combined masks, so a property 11 change re-reads only isEnabled and a
 * property 12 change re-reads only the title.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class SearchButtonBinding extends SearchFormBinding6 implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton button;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener callback;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public SearchButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is the button itself, so there is a single slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable listener, for the model as local field 0.
        super(bindingComponent, root, 1
            );
        this.button = (androidx.appcompat.widget.AppCompatButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both the 0xb and 0xd masks, so a full invalidation refreshes
                // the title, the enabled state and the listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelChanged((uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem Model, int fieldId) {
        // fieldId 0 means the whole model changed and marks both derived values dirty through 0x1;
        // any id other than 0, 11 or 12 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // form
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem form = this.form;
        // form != null
        boolean formJavaLangObjectNull = false;

        // The model is read at click time; a null model makes the click do nothing.
        formJavaLangObjectNull = (form) != (null);
        if (formJavaLangObjectNull) {
            form.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setModel((uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem Model) {
        // Moves observation from the old model to the new one before storing it, so later change
        // events come only from the current model.
        updateRegistration(0, Model);
        this.form = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String formButtonTitle = null;
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem form = this.form;
        boolean formIsEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a property 12 change sets only 0x4. Then 0x4 & 0xd is nonzero, so the title
            // is read and set, while 0x4 & 0xb is 0, so the enabled state is left untouched.
            if ((dirtyFlags & 0xdL) != 0 && form != null) {
                    // read form.getButtonTitle()
                    formButtonTitle = form.getButtonTitle();
            }
            if ((dirtyFlags & 0xbL) != 0 && form != null) {
                // read form.isEnabled()
                formIsEnabled = form.isEnabled();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null model the button becomes disabled and its text is set to null.
            this.button.setEnabled(formIsEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, formButtonTitle);
        }
    }
}
