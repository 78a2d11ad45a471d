/*
 * Binds a search-form field row to a LabelModel, which supplies the label text and its visibility,
 * the visibility of the tooltip view, and markdown shown as linked HTML in the title view. The
 * model is registered as an observable in local slot 0, so a qualifying change notification from
 * it reaches onFieldChange, sets bit 0x1 and leads to a rebind, just as setSearchField does.
 * executeBindings rebuilds all model-derived views on 0x1 or on the full-invalidate bit 0x4, and
 * attaches the click listener only on 0x4. A click on the value view asks the current model to
 * show its tooltip.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchFieldBinding extends SearchFormBinding4 implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SearchFieldBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: root 0, label 1, value 2 and title view 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSearchField
        // registers through updateRegistration(0, …).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeSearchField(uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel SearchField, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other property id returns false, and the base
        // class then schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSearchField((uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (97 == variableId) {
            setSearchField((uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchField(@Nullable uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel SearchField) {
        // updateRegistration moves the change listener from any previous model to this one, and a
        // null model unregisters the slot.
        updateRegistration(0, SearchField);
        this.searchForm = SearchField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel searchField = this.searchForm;

        boolean searchFieldHasTitle = false;
        boolean searchFieldHasTooltip = false;
        java.lang.String searchFieldMarkdown = null;
        java.lang.String searchFieldTitle = null;

        // The 0x5 mask means a new or changed model, or a full invalidate. A null model leaves the
        // title and markdown null and both visibility flags false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (searchField != null) {
                    // read searchField.hasTitle
                    searchFieldHasTitle = searchField.getHasTitle();
                    // read searchField.hasTooltip
                    searchFieldHasTooltip = searchField.getHasTooltip();
                    // read searchField.title
                    searchFieldTitle = searchField.getTitle();
                    // read searchField.markdown
                    searchFieldMarkdown = searchField.getMarkdown();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The markdown goes to the title view through setLinkedHtml, while the model's title
            // goes to the label view.
            uk.co.zalmeto.app.utils.HtmlLinksKt.setLinkedHtml(this.mTitleView, searchFieldMarkdown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, searchFieldTitle);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.label, searchFieldHasTitle);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.value, searchFieldHasTooltip);
        }
        // The listener is attached only on a full invalidate; the click reads the model when it
        // runs, so model changes need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.value.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void onItemClicked(int count, @Nullable android.view.View view) {

        // localize variables for thread safety
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel searchField = this.searchForm;

        boolean searchFieldJavaLangObjectNull = false;

        // With no model set, the click does nothing.
        searchFieldJavaLangObjectNull = (searchField) != (null);
        if (searchFieldJavaLangObjectNull) {
            searchField.showTooltip();
        }
    }

    public void setLabel(@Nullable String Label) {
    }

}
