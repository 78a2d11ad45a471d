/*
 * Abstract binding base that stores a title and a subtitle text view and holds a
 * SearchResultsItemDetailViewModel, which subclasses receive through setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;

public abstract class MarketplaceResultBaseBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  protected SearchResultsItemDetailViewModel mViewModel;

  protected MarketplaceResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(SearchResultsItemDetailViewModel viewModel);
}
