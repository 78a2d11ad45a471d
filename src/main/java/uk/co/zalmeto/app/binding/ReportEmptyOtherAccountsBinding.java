/*
 * Typed view holder for the empty other accounts row in the credit report. It keeps a title text
 * and a message text and holds a TextRow as its bindable model. The inflate overloads build it
 * from row_report_empty_other_accounts, and a subclass supplies setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.TextRow;

/**
 * Binding for the empty other accounts row.
 */
public abstract class ReportEmptyOtherAccountsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected TextRow viewModel;

  /**
   * The title argument fills titleText and summary fills messageText, so the message shown is the
   * summary view.
   */
  protected ReportEmptyOtherAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = title;
    this.messageText = summary;
  }

  public abstract void setViewModel(@Nullable TextRow viewModel);

  @NonNull
  public static ReportEmptyOtherAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This short form passes DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportEmptyOtherAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_empty_other_accounts, root, attachToRoot, bindingComponent);
  }
}
