/*
 * Abstract binding base for a credit report account row. It keeps an icon and five text views for
 * name, balance, status, date and limit, and holds a DetailedRow for subclasses. It inflates
 * row_report_main_account through the data binding runtime.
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

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.DetailedRow;

public abstract class RowReportMainAccountBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView name;

  public final TextView balance;

  public final TextView status;

  public final TextView date;

  public final TextView limit;

  /**
   * Unlike the other bases, this model field has no m prefix; subclasses fill it through
   * setAccount.
   */
  protected DetailedRow account;

  /**
   * All six views are stored exactly as passed, in argument order.
   */
  protected RowReportMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, TextView balance, TextView status, TextView date,
      TextView limit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.balance = balance;
    this.status = status;
    this.date = date;
    this.limit = limit;
  }

  public abstract void setAccount(DetailedRow account);

  public static RowReportMainAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReportMainAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_main_account, root, attachToRoot, component);
  }
}
