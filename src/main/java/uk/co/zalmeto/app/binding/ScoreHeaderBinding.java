/*
 * Typed view holder for the new credit score header row. It keeps a frame root, two constraint
 * containers, title, subtitle, score and rating texts, and a ScoreDialView. Its bindable model is
 * a NewHeaderViewModel, set through the abstract setViewModel, and the inflate overloads build it
 * from row_score_header_new.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.ScoreViewModel.NewHeaderViewModel;
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.ScoreDialView;

public abstract class ScoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ScoreDialView scoreDial;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView ratingText;

  @Bindable
  protected NewHeaderViewModel mViewModel;

  /**
   * Each argument maps to one field in order, and the short names map as title to titleText,
   * subtitle to subtitleText, score to scoreText and rating to ratingText.
   */
  protected ScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, ConstraintLayout scoreContainer, TextView title,
      ConstraintLayout detailsContainer, TextView subtitle, ScoreDialView scoreDial, TextView score,
      TextView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scoreContainer = scoreContainer;
    this.titleText = title;
    this.detailsContainer = detailsContainer;
    this.subtitleText = subtitle;
    this.scoreDial = scoreDial;
    this.scoreText = score;
    this.ratingText = rating;
  }

  public abstract void setViewModel(@Nullable NewHeaderViewModel viewModel);

  @NonNull
  public static ScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates row_score_header_new into root, attaching it only when attachToRoot
    // is true, and returns the binding for the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_score_header_new, root, attachToRoot, bindingComponent);
  }
}
