/*
 * Holds typed references to the views of the credit report accounts fragment layout, plus the
 * presenter its expressions read. Callers get an instance from inflate, which inflates the layout
 * and passes the mapped views into the protected constructor; a subclass supplies
 * setReportViewModel. Three included rows arrive as child bindings and are registered with this
 * binding, while the title, subtitle, count text, pager and progress bar are kept as plain view
 * fields.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsPresenter;

public abstract class FragmentCreditReportAccountsBinding extends ViewDataBinding {
  @NonNull
  public final ClickableTextBinding emptyInclude;

  @NonNull
  public final ClickableTextBinding headerInclude;

  @NonNull
  public final ClickableTextBinding footerInclude;

  @NonNull
  public final ViewPager craViewpager;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Presenter read by the layout's expressions; it is assigned only through the abstract
   * setReportViewModel, so it stays null until a caller sets it.
   */
  @Bindable
  protected AccountsPresenter mReportViewModel;

  protected FragmentCreditReportAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ClickableTextBinding emptyInclude,
      ClickableTextBinding headerInclude, ClickableTextBinding footerInclude,
      Guideline guideline, TextView countText, TextView subtitleText, TextView titleText,
      ViewPager accountsPager, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // Registering each include as a contained binding makes its pending bindings run with this
    // parent's, so the header, footer and empty rows refresh together with the fragment.
    setContainedBinding(this.headerInclude);
    this.footerInclude = footerInclude;
    setContainedBinding(this.footerInclude);
    this.emptyInclude = emptyInclude;
    setContainedBinding(this.emptyInclude);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.craViewpager = accountsPager;
    this.progressBar = progressBar;
  }

  public abstract void setReportViewModel(@Nullable AccountsPresenter reportViewModel);

  @NonNull
  public static FragmentCreditReportAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreditReportAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_report_accounts, root, attachToRoot, component);
  }
}
