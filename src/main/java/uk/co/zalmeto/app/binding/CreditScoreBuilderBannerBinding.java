/*
 * Abstract binding for the credit score builder banner layout, exposing its button and a
 * ScoreActions model slot that subclasses fill through setBannerModel. The static inflate methods
 * inflate that layout and return the binding the data-binding library creates for it; the shorter
 * one uses the default component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.navigation.ScoreActions;

public abstract class CreditScoreBuilderBannerBinding extends ViewDataBinding {
  /**
   * Assigned by subclass implementations of setBannerModel and stays null until a model is
   * assigned.
   */
  protected ScoreActions mBannerModel;

  public final Button bannerButton;

  protected CreditScoreBuilderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerContainer, AppCompatImageView bannerImage,
      Button bannerButton, Guideline guideline, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerButton = bannerButton;
  }

  public abstract void setBannerModel(ScoreActions bannerModel);

  public static CreditScoreBuilderBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and hands it straight to inflateInternal along with the
   * banner layout id.
   */
  @Deprecated
  public static CreditScoreBuilderBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_score_builder_banner_layout, root, attachToRoot, component);
  }
}
