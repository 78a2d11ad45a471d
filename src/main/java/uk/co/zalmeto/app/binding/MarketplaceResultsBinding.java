/*
 * Typed view holder for the marketplace results screen. It keeps the coordinator root, a dimmer, a
 * container with its progress bar, an included tabs toolbar, a scrolling content area with its
 * list, and an overlay. A MarketplaceResultsPresenter is the bindable model, and the included
 * toolbar binding is linked to this one so the two are handled together.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsPresenter;
import uk.co.zalmeto.app.views.DimmerView;
import uk.co.zalmeto.app.views.SlidesAnimatorImageView;

public abstract class MarketplaceResultsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final DimmerView dimmer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabsToolbarBinding toolbarBinding;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout overlay;

  @Bindable
  protected MarketplaceResultsPresenter mViewModel;

  /**
   * Match arguments by position, not by name: progress becomes progressBar, toolbar becomes
   * toolbarBinding and contentScroller becomes scrollView.
   */
  protected MarketplaceResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidesAnimatorImageView background, CoordinatorLayout root, DimmerView dimmer,
      AppBarLayout expandedAppBar, FrameLayout container, ProgressBar progress, TextView title,
      TextView subtitle, RelativeLayout expandedContent, TabsToolbarBinding toolbar,
      ConstraintLayout content, NestedScrollView contentScroller, RecyclerView list,
      FrameLayout overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.dimmer = dimmer;
    this.container = container;
    this.progressBar = progress;
    this.toolbarBinding = toolbar;
    // Registers the included toolbar binding as contained in this one; it runs after the field
    // assignment, so the value passed in is the stored toolbar.
    setContainedBinding(this.toolbarBinding);
    this.content = content;
    this.scrollView = contentScroller;
    this.list = list;
    this.overlay = overlay;
  }
}
