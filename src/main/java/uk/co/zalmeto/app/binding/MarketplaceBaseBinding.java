/*
 * Declares the views and model slot for a marketplace result detail layout: a back button plus
 * title, subtitle and detail texts, bound to a SearchResultsItemDetailViewModel. It has no inflate
 * factory of its own, so a concrete subclass must call the protected constructor and implement
 * setBaseViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;

public abstract class MarketplaceBaseBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  protected SearchResultsItemDetailViewModel baseViewModel;

  /**
   * Passes the component, root view and observable field count to ViewDataBinding, then stores the
   * four views.
   */
  protected MarketplaceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * Implemented by the concrete binding to supply baseViewModel.
   */
  public abstract void setBaseViewModel(SearchResultsItemDetailViewModel baseViewModel);
}
