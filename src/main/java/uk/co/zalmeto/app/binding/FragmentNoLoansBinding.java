/*
 * Abstract data-binding base for the no-loans results screen. It exposes the retry button, two
 * text views and the outer frame, and holds a NoLoansViewModel as the bound presenter. It inflates
 * fragment_no_loans so that the runtime returns the concrete subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansViewModel;

public abstract class FragmentNoLoansBinding extends ViewDataBinding {
  public final Button retryButton;

  public final TextView titleText;

  public final TextView messageText;

  protected NoLoansViewModel mPresenter;

  public final FrameLayout container;

  /**
   * Views are stored in the order passed; the subclass decides which inflated view fills each
   * slot.
   */
  protected FragmentNoLoansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView titleText, TextView messageText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.container = container;
  }

  public abstract void setPresenter(NoLoansViewModel presenter);

  public static FragmentNoLoansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoLoansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_loans, root, attachToRoot, component);
  }
}
