/*
 * Binds the loan callback request layout to a LoanCallbackViewModel. Inflation goes through
 * ViewDataBinding with R.layout.fragment_loan_request_callback and yields a concrete subclass.
 * That subclass's constructor hands over the submit and cancel buttons, title text, phone field
 * and its container, progress container, and error and footer texts, which are kept as public
 * final fields. Callers inflate first, then call setCallbackViewModel so the layout's expressions
 * have a model to read.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanCallbackViewModel;

public abstract class FragmentLoanRequestCallbackBinding extends ViewDataBinding {
  public final Button submitButton;

  public final Button cancelButton;

  public final TextView titleText;

  public final EditText phoneField;

  public final FrameLayout phoneContainer;

  public final FrameLayout progressContainer;

  public final TextView errorText;

  public final TextView footerText;

  /**
   * Protected so the concrete binding that implements setCallbackViewModel can store the model
   * here.
   */
  protected LoanCallbackViewModel callbackViewModel;

  /**
   * Argument order must match what the concrete binding passes, since several parameters share a
   * type and a swap would still compile.
   */
  protected FragmentLoanRequestCallbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, Button cancelButton, TextView titleText,
      EditText phoneField, FrameLayout phoneContainer, FrameLayout progressContainer,
      TextView errorText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.phoneField = phoneField;
    this.phoneContainer = phoneContainer;
    this.progressContainer = progressContainer;
    this.errorText = errorText;
    this.footerText = footerText;
  }

  public static FragmentLoanRequestCallbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoanRequestCallbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The return type comes from inflateInternal's generic result, so the layout named here must
    // be the one this binding class belongs to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loan_request_callback, root, attachToRoot, component);
  }

  public abstract void setCallbackViewModel(LoanCallbackViewModel viewModel);
}
