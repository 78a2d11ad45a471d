/*
 * Ties a score carousel layout to two variables: a CarouselPagerAdapter held as pagerListener and
 * a ScoreCarouselView held as scoreViewModel, each set through its own abstract setter. It exposes
 * the page indicator and the CircularFadingViewPager. No inflate factory is declared, so a
 * concrete subclass calls the protected constructor.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.auth.view.ViewPagerIndicator;
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselView;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CircularFadingViewPager;

public abstract class ScoreCarouselBinding2 extends ViewDataBinding {
  public final ViewPagerIndicator pageIndicator;

  public final CircularFadingViewPager viewPager;

  protected CarouselPagerAdapter pagerListener;

  protected ScoreCarouselView scoreViewModel;

  /**
   * The pager argument is named carouselViewPager but stored in viewPager, so other code reads it
   * as binding.viewPager.
   */
  protected ScoreCarouselBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ViewPagerIndicator pageIndicator,
      CircularFadingViewPager carouselViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = carouselViewPager;
  }

  public abstract void setPagerListener(CarouselPagerAdapter pagerListener);

  public abstract void setScoreViewModel(ScoreCarouselView scoreViewModel);
}
