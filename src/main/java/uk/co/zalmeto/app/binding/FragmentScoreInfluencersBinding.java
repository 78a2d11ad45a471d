/*
 * Attaches a ScoreInfluencerPresenter to the views of the score influencers screen through Android
 * data binding. Unlike the factories in the other files, inflate takes an existing View and calls
 * ViewDataBinding.bind with R.layout.frag_score_influencers, so the caller must already have
 * inflated that layout. The binding keeps the top and bottom divider views as public fields and
 * receives its presenter through the abstract setter.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerPresenter;

public abstract class FragmentScoreInfluencersBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  protected ScoreInfluencerPresenter scoreInfluencersViewModel;

  protected FragmentScoreInfluencersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view, RelativeLayout progressContainer,
      RecyclerView recyclerView, View topDivider, View bottomDivider, TextView textView,
      TextView titleHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  // Binds an already inflated view rather than inflating a new one.
  public static FragmentScoreInfluencersBinding inflate(View view) {
    // Supplies DataBindingUtil's default component to the two-argument overload.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScoreInfluencersBinding inflate(View view,
      Object component) {
    // The cast holds only when view's tree was inflated from frag_score_influencers.
    return (FragmentScoreInfluencersBinding) ViewDataBinding.bind(component, view, R.layout.frag_score_influencers);
  }

  public abstract void setScoreInfluencersViewModel(
      ScoreInfluencerPresenter scoreInfluencersViewModel);
}
