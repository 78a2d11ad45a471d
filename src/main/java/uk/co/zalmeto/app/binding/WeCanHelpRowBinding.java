/*
 * Typed view holder for the credit summary help row. It exposes no views, only a bindable
 * ButtonRow, so code reaches the row only through its model and the root view.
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

import uk.co.zalmeto.app.vertical.summary.SummaryRow.ButtonRow;

public abstract class WeCanHelpRowBinding extends ViewDataBinding {
  @Bindable
  protected ButtonRow mViewModel;

  /**
   * With no views to store, the constructor only passes the root view and the observed field count
   * to the base class.
   */
  protected WeCanHelpRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ButtonRow viewModel);

  @NonNull
  public static WeCanHelpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeCanHelpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates row_credit_summary_we_can_help and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_credit_summary_we_can_help, root, attachToRoot, bindingComponent);
  }
}
