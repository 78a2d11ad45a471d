/*
 * Binds a row so that a tap on its icon calls onClick on the bound item. setAccount stores the
 * item and marks bit 0x1. executeBindings reacts only to bit 0x2, which is set by invalidateAll,
 * so the listener is attached once and the current item is read at click time rather than at bind
 * time.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class NextUpdateBinding extends RowReportAccountsHeaderBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // nextUpdateText gets slot 2 without any binding expression.
        sViewsWithIds.put(R.id.nextUpdateText, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.view.View.OnClickListener callback;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public NextUpdateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 3 slots: 0 is the root, 1 the icon and 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NextUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.icon.setTag(null);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // account != null
        boolean accountJavaLangObjectNull = false;
        // account
        uk.co.zalmeto.app.vertical.creditreport.ActionRowBase account = this.account;

        // Reading this.account at click time means an item set after the last bind still receives
        // the tap; with a null item nothing happens.
        accountJavaLangObjectNull = (account) != (null);
        if (accountJavaLangObjectNull) {
            account.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            // The value must be a ClickableItem; any other type fails this cast with
            // ClassCastException.
            setAccount((uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ClickableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ClickableItem Account) {
        // The item is not registered as an observable, and bit 0x1 is never tested in
        // executeBindings, so setting it changes no view.
        this.account = Account;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is attached only when a full invalidation has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(this.callback);
        }
    }
}
