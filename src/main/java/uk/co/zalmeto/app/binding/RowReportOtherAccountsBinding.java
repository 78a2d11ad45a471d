/*
 * Abstract binding for a report row of other accounts, keeping the account name text view and an
 * AmountRow model slot set through setAccountModel. The inflate methods inflate
 * row_report_other_accounts and return its binding, using the default component unless one is
 * given.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.AmountRow;

public abstract class RowReportOtherAccountsBinding extends ViewDataBinding {
  /**
   * This field has no m prefix. Inside a setAccountModel whose parameter has the same name, the
   * field must be written as this.accountModel.
   */
  protected AmountRow accountModel;

  public final TextView accountNameText;

  protected RowReportOtherAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountIcon, TextView amountText,
      TextView accountNameText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameText = accountNameText;
  }

  public abstract void setAccountModel(
      AmountRow accountModel);

  public static RowReportOtherAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReportOtherAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_other_accounts, root, attachToRoot, component);
  }
}
