/*
 * Abstract binding for one recent-search item page. It keeps a title, a subtitle, label/value
 * TextView pairs for date, lender, status and amount, a container, a footnote and a view button,
 * and holds the PageItem in mSearchItem, set through the abstract setSearchItem. The inflate
 * overloads chain to inflateInternal with the view_credit_report_recent_search_item layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageItem;

public abstract class ViewCreditReportRecentSearchItemBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView dateLabel;

  public final TextView dateValue;

  public final TextView lenderLabel;

  public final TextView lenderValue;

  public final TextView statusLabel;

  public final TextView statusValue;

  public final TextView amountLabel;

  public final TextView amountValue;

  public final ConstraintLayout container;

  public final TextView footnote;

  public final Button viewButton;

  protected PageItem mSearchItem;

  /**
   * The constructor takes more views than it keeps, and arguments are matched by position only, so
   * callers must keep this exact order; for example, the amountLabel field is filled from the
   * amountLabel1 position, not from the earlier amountLabel one.
   */
  protected ViewCreditReportRecentSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView dateTitle, TextView subtitle,
      TextView dateLabel, TextView dateValue, TextView lenderLabel, TextView lenderTitle,
      TextView statusTitle, TextView amountLabel, TextView dateLabelTitle, TextView lenderLabelTitle,
      TextView statusLabelTitle, TextView amountLabelTitle, TextView lenderValue,
      TextView statusLabel, TextView statusValue, Guideline guideline, TextView amountLabel1,
      TextView amountValue, ConstraintLayout container, TextView footnote, Button viewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.lenderLabel = lenderLabel;
    this.lenderValue = lenderValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.amountLabel = amountLabel1;
    this.amountValue = amountValue;
    this.container = container;
    this.footnote = footnote;
    this.viewButton = viewButton;
  }

  public abstract void setSearchItem(PageItem searchItem);

  public static ViewCreditReportRecentSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Picks DataBindingUtil's default component so callers need only the inflater, the parent and
    // the attach flag; when attachToRoot is false, the parent is still used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreditReportRecentSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.view_credit_report_recent_search_item, root, attachToRoot, component);
  }
}
