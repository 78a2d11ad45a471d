/*
 * Holds a results screen's RecyclerView and FrameLayout container together with the
 * MarketplaceFormViewModel behind them. Of the views passed to the constructor, only the list and
 * the container are stored.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {


  public final RecyclerView recyclerView;

  public final FrameLayout container;

  /**
   * The form view model for the screen; no setter is declared here.
   */
  protected MarketplaceFormViewModel mViewModel;

  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;

  }
}
