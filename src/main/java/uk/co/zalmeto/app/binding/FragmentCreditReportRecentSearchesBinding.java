/*
 * Holds typed references to the views of the recent-searches credit report fragment layout and
 * inflates that layout, which is bound against a RecentSearchesPresenter kept in mCreditReport.
 * The two inflate overloads chain together. The short form picks the default binding component,
 * and the long form hands the fixed layout resource to inflateInternal, which returns the binding
 * for that layout. The protected constructor only stores the views it is given.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesPresenter;

public abstract class FragmentCreditReportRecentSearchesBinding extends ViewDataBinding {
  public final ClickableTextBinding recentSearches;

  public final ClickableTextBinding emptyState;

  public final ClickableTextBinding errorState;

  public final TextView title;

  public final TextView subtitle;

  public final TextView dateText;

  public final TextView countText;

  public final ViewPager crrsViewpager;

  public final ProgressBar progressBar;

  public final CoordinatorLayout coordinatorLayout;

  protected RecentSearchesPresenter mCreditReport;

  protected FragmentCreditReportRecentSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ClickableTextBinding recentSearches,
      ClickableTextBinding emptyState, ClickableTextBinding errorState, Guideline pinTopMiddle,
      TextView title, TextView subtitle, TextView dateText, TextView countText,
      ViewPager viewPager, ProgressBar progressBar, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearches = recentSearches;
    // Each included ClickableTextBinding is registered as contained right after it is assigned, so
    // the nested bindings are tied to this parent binding and rebound with it; the plain views
    // need no such call.
    setContainedBinding(this.recentSearches);
    this.emptyState = emptyState;
    setContainedBinding(this.emptyState);
    this.errorState = errorState;
    setContainedBinding(this.errorState);
    this.title = title;
    this.subtitle = subtitle;
    this.dateText = dateText;
    this.countText = countText;
    // The viewPager argument is stored under the name crrsViewpager.
    this.crrsViewpager = viewPager;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * Declared abstract, so how the presenter reaches the views is decided by a concrete subclass.
   */
  public abstract void setCreditReport(RecentSearchesPresenter creditReport);

  public static FragmentCreditReportRecentSearchesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have none can inflate with just
    // these three arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditReportRecentSearchesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_credit_report_recent_searches, root, attachToRoot, component);
  }
}
