/*
 * Binds the "we can help" report row to a share row model, which is supplied through the abstract
 * setReportHelp. The static factories inflate the row's layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ShareRow;

public abstract class RowReportWeCanHelpBinding extends ViewDataBinding {
  /**
   * Share row model the layout reads; it is null until setReportHelp assigns it.
   */
  @Bindable
  protected ShareRow reportHelp;

  protected RowReportWeCanHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed in or stored, so everything shown is driven by the layout's expressions
    // on reportHelp.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReportHelp(@Nullable ShareRow reportHelp);

  @NonNull
  public static RowReportWeCanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReportWeCanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed row layout and returns its binding; attachToRoot controls whether the row
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_we_can_help, root, attachToRoot, component);
  }
}
