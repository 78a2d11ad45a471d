/*
 * Exposes the main screen's views to the activity: a toolbar and title, the bottom navigation,
 * left and right panels, a content frame and a SwipeDisabledViewPager. A MainPresenter acts as the
 * bound model and is handed in through setMainViewModel, which the concrete binding implements.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.zalmeto.app.main.MainPresenter;
import uk.co.zalmeto.app.views.AppToolbar;
import uk.co.zalmeto.app.views.SwipeDisabledViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final TextView titleText;

  public final BottomNavigationView bottomNavigation;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final FrameLayout contentFrame;

  public final AppToolbar appToolbar;

  public final SwipeDisabledViewPager pager;

  /**
   * Presenter used as the layout's view model; subclasses hold it after setMainViewModel runs.
   */
  protected MainPresenter mMainViewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, BottomNavigationView bottomNavigation, View mask,
      RelativeLayout leftPanel, RelativeLayout rightPanel, FrameLayout contentFrame,
      AppToolbar appToolbar, SwipeDisabledViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bottomNavigation = bottomNavigation;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentFrame = contentFrame;
    this.appToolbar = appToolbar;
    this.pager = pager;
  }

  public abstract void setMainViewModel(MainPresenter mainViewModel);
}
