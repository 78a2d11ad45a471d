/*
 * Binds the row_score_search layout: a row with a title, separate card and loan search sections
 * and a broker notice. It is driven by a CardLoansSearchViewModel that the concrete binding
 * receives through setSearchModel. inflate creates the row from that layout with either the
 * default binding component or one passed in.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.ScoreViewModel.CardLoansSearchViewModel;

public abstract class ScoreSearchRowBinding extends ViewDataBinding {

  public final ConstraintLayout rowLayout;

  public final TextView titleText;

  public final LinearLayout cardSearchLayout;

  public final LinearLayout loansSearchLayout;

  public final TextView creditBrokerNotLender;

  /**
   * The model behind the row; subclasses set it when setSearchModel is called.
   */
  protected CardLoansSearchViewModel mSearchModel;

  /**
   * brokerText is kept as creditBrokerNotLender.
   */
  protected ScoreSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowLayout, TextView titleText, LinearLayout cardSearchLayout,
      LinearLayout loansSearchLayout, TextView brokerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.cardSearchLayout = cardSearchLayout;
    this.loansSearchLayout = loansSearchLayout;
    this.creditBrokerNotLender = brokerText;
  }

  public static ScoreSearchRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreSearchRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates R.layout.row_score_search under root, attaching it only when attachToRoot is true,
    // and casts the generic result.
    return (ScoreSearchRowBinding) ViewDataBinding
        .<ScoreSearchRowBinding>inflateInternal(inflater, R.layout.row_score_search, root,
            attachToRoot, bindingComponent);
  }

  public abstract void setSearchModel(CardLoansSearchViewModel searchModel);
}
