/*
 * Abstract binding for an account item view in the credit report. It exposes text views for the
 * title, number, balance, status, date and limit, along with a divider, a details layout and a
 * progress bar. It also holds an AccountGroupItem model slot set through setAccountItemModel. Both
 * inflate methods inflate without a parent, so the caller places the returned root view itself.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.view.loading.ProgressBar;
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItem;

public abstract class ViewCreditReportAccountItemBinding extends ViewDataBinding {
  protected AccountGroupItem mAccountItemModel;

  public final TextView accountBalanceText;

  public final View accountDivider;

  public final TextView accountNumberText;

  /**
   * This ProgressBar is the app's own class from the auth loading package, not the Android widget.
   */
  public final ProgressBar accountProgressBar;

  public final TextView accountTitleText;

  public final LinearLayout accountDetailsLayout;

  public final TextView accountStatusText;

  public final TextView accountDateText;

  public final TextView accountLimitText;

  /**
   * Arguments are positional, and several share the TextView type, so a subclass that passes them
   * out of order would compile yet show data in the wrong views.
   */
  protected ViewCreditReportAccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView accountBalanceText,
      TextView accountNumberText, TextView accountTitleText, ProgressBar accountProgressBar,
      View accountDivider, View dateSpacing, LinearLayout accountDetailsLayout,
      TextView accountStatusText, TextView accountDateText, TextView accountLimitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceText = accountBalanceText;
    this.accountNumberText = accountNumberText;
    this.accountTitleText = accountTitleText;
    this.accountProgressBar = accountProgressBar;
    this.accountDivider = accountDivider;
    this.accountDetailsLayout = accountDetailsLayout;
    this.accountStatusText = accountStatusText;
    this.accountDateText = accountDateText;
    this.accountLimitText = accountLimitText;
  }

  public abstract void setAccountItemModel(
      AccountGroupItem accountItemModel);

  public static ViewCreditReportAccountItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreditReportAccountItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // attachToRoot is false because there is no parent to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_credit_report_account_item, null, false, component);
  }
}
