/*
 * Abstract binding for a score change row with a LinearLayout root and a change TextView, bound to
 * a ScoreViewModel.ScoreChangeViewModel held in mScoreChange through the abstract setScoreChange.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.ScoreViewModel.ScoreChangeViewModel;

public abstract class RowScoreChangeBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView change;

  protected ScoreChangeViewModel mScoreChange;

  protected RowScoreChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView change) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root field holds the LinearLayout argument and is kept apart from the _root View passed
    // to the base class.
    this.root = root;
    this.change = change;
  }

  public abstract void setScoreChange(ScoreChangeViewModel scoreChange);

  public static RowScoreChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the four-argument overload then inflates
    // row_score_change through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowScoreChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.row_score_change, root, attachToRoot, component);
  }
}
