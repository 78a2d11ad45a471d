/*
 * Binds one credit report account row into a card layout. It takes a DetailedRow, copies its icon
 * type, description, amount, subtitle, sub-amount and title into six views, and routes card clicks
 * back to the row. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and applies only the
 * groups they mark. Bit 0x1 means the account changed, and bit 0x2 means a full refresh that also
 * attaches the click listener.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;
import uk.co.zalmeto.app.vertical.creditreport.CreditProductType;
import uk.co.zalmeto.app.vertical.creditreport.ReportIconBinder;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class CreditReportCardBinding extends RowReportMainAccountBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final CardView cardView;
    // listeners
    private final View.OnClickListener callback;

    public CreditReportCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 passed to mapBindings sizes the view array that the private constructor reads at
        // indices 0 through 7. sViewsWithIds is null, so each view is located by its binding tag
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreditReportCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.name.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.balance.setTag(null);
        this.status.setTag(null);
        this.date.setTag(null);
        this.limit.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // This runs last, after callback exists, because the 0x2 pass it queues is what attaches
        // callback to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 still
                // passes the 0x3 test in executeBindings, so the account fields are reread anyway.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 70 belongs to this layout; any other id leaves the row untouched and
        // returns false.
        if (70 == variableId) {
            setAccount((ActionRowBase.DetailedRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(ActionRowBase.DetailedRow Account) {
        // The field is stored before the dirty bit is set, so the rebind it requests reads the new
        // row; a null row later clears every text view.
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits and its rebind is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionRowBase.DetailedRow account = this.account;
        int iconTypeIteratorPosition = 0;
        java.lang.CharSequence accountDescription = null;
        java.lang.String accountLimit = null;
        java.lang.String balanceDate = null;
        CreditProductType iconType = null;
        java.lang.String accountTitle = null;
        java.lang.String balance = null;
        java.lang.String status = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (account != null) {
                    // read account.getDescription()
                    accountDescription = account.getDescription();
                    // read account.getTitle()
                    accountTitle = account.getTitle();
                    // read account.getIconType()
                    iconType = account.getIconType();
                    // read account.getSubAmount()
                    balanceDate = account.getSubAmount();
                    // read account.getSubtitle()
                    status = account.getSubtitle();
                    // read account.getAmount()
                    balance = account.getAmount();
                }


                // With a null row or a null icon type the position stays 0, which the icon binder
                // receives exactly as it would for the enum's first constant.
                if (iconType != null) {
                    // read iconType.ordinal()
                    iconTypeIteratorPosition = iconType.ordinal();
                }
        }
        // For example, after setAccount alone dirtyFlags is 0x1, so 0x1 & 0x3 refreshes the six
        // views while 0x1 & 0x2 is 0 and the listener is not reattached; after invalidateAll it is
        // 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            ReportIconBinder.setProductIcon(this.icon, iconTypeIteratorPosition);
            SummaryBindingAdapters.setHtmlText(this.name, accountDescription);
            TextViewBindingAdapter.setText(this.balance, balance);
            TextViewBindingAdapter.setText(this.status, status);
            TextViewBindingAdapter.setText(this.date, balanceDate);
            TextViewBindingAdapter.setText(this.limit, accountTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(callback);
        }
    }
    // Listeners
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // account != null
        boolean accountJavaLangObjectNull = false;
        // account
        ActionRowBase.DetailedRow account = this.account;



        // sourceId is not checked because this binding creates a single callback; a click before
        // any row is set, or after a null one, does nothing.
        accountJavaLangObjectNull = (account) != (null);
        if (accountJavaLangObjectNull) {


            account.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
