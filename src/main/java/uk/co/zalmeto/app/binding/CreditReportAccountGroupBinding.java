/*
 * Holds typed references to the views of the account-group layout and inflates that layout through
 * the data binding library. Callers get an instance from inflate, then give it an AccountGrouping
 * through setGroup. The view fields are final and set once in the constructor. How the grouping
 * reaches the views is left to the concrete subclass that implements setGroup.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGrouping;

public abstract class CreditReportAccountGroupBinding extends ViewDataBinding {
    public final ImageView mStatusIcon;
    public final LinearLayout mContentLayout;
    public final TextView mNameText;
    public final TextView mCountText;
    public final TextView mBalanceText;
    public final TextView mDateText;
    /**
     * Protected slot for the bound grouping. It is null after construction, and filling it is up
     * to the subclass's setGroup.
     */
    protected AccountGrouping mGroup;

    protected CreditReportAccountGroupBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView statusIcon, LinearLayout contentLayout, TextView nameText, TextView countText,
        TextView balanceText, TextView dateText, Barrier moreBarrier, View topIndicator) {
        // The superclass is told how many observable local fields this binding tracks before the
        // view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.mStatusIcon = statusIcon;
        this.mContentLayout = contentLayout;
        this.mNameText = nameText;
        this.mCountText = countText;
        this.mBalanceText = balanceText;
        this.mDateText = dateText;
    }

    public static CreditReportAccountGroupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers need not pass one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreditReportAccountGroupBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only holds because the library builds the binding class tied to this layout.
        // With attachToRoot true and a non-null root, the inflated view is also added to root.
        return (CreditReportAccountGroupBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.view_credit_report_account_group, root, attachToRoot, component);
    }

    public abstract void setGroup(AccountGrouping group);
}
