/*
 * Binds a label and value pair of extra account details in the credit report to an extra-details
 * item, set through setDetails. Unlike the other row bindings, its factories always inflate
 * without a parent.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItemExtra;

public abstract class ViewCreditReportExtraDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Details item the layout reads; it is null until setDetails assigns it.
   */
  @Bindable
  protected AccountGroupItemExtra details;

  protected ViewCreditReportExtraDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  public abstract void setDetails(@Nullable AccountGroupItemExtra details);

  @NonNull
  public static ViewCreditReportExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCreditReportExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached and the top view's
    // XML layout parameters are not applied, so the caller must add it to a container with its own
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_credit_report_extra_details, null, false, component);
  }
}
