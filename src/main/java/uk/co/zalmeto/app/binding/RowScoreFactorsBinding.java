/*
 * Binds a score factors row to a ScoreViewModel.ScoreFactorsViewModel. The row is made of left and
 * right cards, title and value texts and a factor layout. Callers inflate
 * R.layout.row_score_factors through either overload, which returns a concrete binding, then pass
 * the model to setScoreFactorsViewModel so the layout's expressions can read it. The views also
 * stay reachable through public final fields for code that works on them directly.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel.ScoreFactorsViewModel;

public abstract class RowScoreFactorsBinding extends ViewDataBinding {
  public final CardView leftCard;

  public final CardView rightCard;

  public final TextView titleText;

  public final TextView valueText;

  public final ConstraintLayout factorLayout;

  protected ScoreFactorsViewModel scoreFactorsViewModel;

  /**
   * Several parameters share a type, such as the two CardViews and the TextViews, so the concrete
   * binding must pass them in this exact order for each field to get the right view.
   */
  protected RowScoreFactorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView leftCard, CardView rightCard, LinearLayout leftIndicator, TextView titleText,
      LinearLayout rightIndicator, TextView valueText, TextView descriptionText,
      ConstraintLayout factorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleText = titleText;
    this.valueText = valueText;
    this.factorLayout = factorLayout;
  }

  public static RowScoreFactorsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowScoreFactorsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the caller attaches the row itself, and root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_score_factors, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding, which stores the model in scoreFactorsViewModel.
   */
  public abstract void setScoreFactorsViewModel(
      ScoreFactorsViewModel scoreFactorsViewModel);
}
