/*
 * Binds a filter and sort view model to a toolbar with a title, a tab layout of filters, a sort
 * spinner and a back button. A click on the back button runs the model's info click callback. The
 * model is observed as local field 0: a whole-object change sets 0x1, property id 92 sets 0x2, 38
 * sets 0x4 and 88 sets 0x8, and invalidateAll sets 0x10. executeBindings refreshes the title under
 * mask 0x13, the filter tabs under 0x15 and the sort spinner under 0x19, so each property id
 * updates one view only, while 0x1 and 0x10 update them all. The lists are handed to
 * bindFilterTabs and bindSortSpinner to fill the widgets.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class SortTabsBinding extends TabsToolbarBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The dividers and the sort label get slots 5 to 8 without any binding.
        sViewsWithIds.put(R.id.dividerTop, 5);
        sViewsWithIds.put(R.id.dividerMid, 6);
        sViewsWithIds.put(R.id.results_sort_label, 7);
        sViewsWithIds.put(R.id.dividerBottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener callback;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public SortTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 9 slots: 0 is the root layout, 1 to 4 are bound widgets and 5 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SortTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable listener, for the model as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabs.setTag(null);
        this.spinner.setTag(null);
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
                // 0x10 lies inside all three view masks and alone selects the listener step, so a
                // full invalidation rebinds everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelChanged((uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel Item, int fieldId) {
        // Any property id other than 0, 92, 38 or 88 is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel item = this.item;
        // item.getInfoClickListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> itemGetInfoClickListener = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getInfoClickListener() != null
        boolean itemGetInfoClickListenerJavaLangObjectNull = false;

        // The model and its callback are both checked for null at click time, so a click with
        // either missing does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemGetInfoClickListener = item.getInfoClickListener();

            itemGetInfoClickListenerJavaLangObjectNull = (itemGetInfoClickListener) != (null);
            if (itemGetInfoClickListenerJavaLangObjectNull) {
                itemGetInfoClickListener.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 97 is the only one accepted; a value of another type fails the cast.
        if (97 == variableId) {
            setItem((uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel Item) {
        // Moves observation to the new model before storing it, so property changes on a replaced
        // model no longer reach this binding.
        updateRegistration(0, Item);
        this.item = Item;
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
        uk.co.zalmeto.app.ui.products.results.filter.SelectableListViewModel itemSortList = null;
        java.lang.String itemTitle = null;
        uk.co.zalmeto.app.ui.products.results.filter.SelectableListViewModel itemFilterList = null;
        uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: a property 38 change sets only 0x4. Then 0x4 & 0x15 is nonzero, so the
                // filter list is read and the tabs are rebound, while the title (0x13) and the
                // spinner (0x19) are skipped.
                if ((dirtyFlags & 0x15L) != 0 && item != null) {
                    // read item.filterList
                    itemFilterList = item.getFilterList();
                }
                if ((dirtyFlags & 0x13L) != 0 && item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // The sort list is read only for bit 0x8, a whole-object change or a full
                // invalidation.
                if ((dirtyFlags & 0x19L) != 0 && item != null) {
                    // read item.sortList
                    itemSortList = item.getSortList();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback is final, so it is attached only on a full invalidation.
            this.backButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null model, both helpers receive a null list and the title is set to null.
            uk.co.zalmeto.app.ui.products.results.filter.FilterBindingsKt.bindFilterTabs(this.tabs, itemFilterList);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            uk.co.zalmeto.app.ui.products.results.filter.FilterBindingsKt.bindSortSpinner(this.spinner, itemSortList);
        }
    }
}
