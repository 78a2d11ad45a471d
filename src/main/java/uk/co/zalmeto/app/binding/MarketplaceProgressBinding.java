/*
 * Abstract binding base for a marketplace progress view that stores a close button and a progress
 * bar and holds a MarketplaceResultsViewModel. It declares no setter or inflate method, so
 * subclasses supply both.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsViewModel;

public abstract class MarketplaceProgressBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final ProgressBar progressBar;

  protected MarketplaceResultsViewModel mViewModel;

  protected MarketplaceProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.progressBar = progressBar;
  }
}
