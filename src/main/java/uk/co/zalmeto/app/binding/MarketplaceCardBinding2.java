/*
 * Binds a marketplace card result layout to a CardResultViewModel and exposes the title and
 * subtitle texts and the menu button as public fields. There is no inflate factory here; a
 * concrete subclass calls the protected constructor and implements setCardViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;

public abstract class MarketplaceCardBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageButton menuButton;

  protected CardResultViewModel cardViewModel;

  /**
   * Passes the component, root view and observable field count to ViewDataBinding, then keeps the
   * two texts and the menu button.
   */
  protected MarketplaceCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView titleText, TextView subtitleText, View extraDataContainer,
      View actionButtonContainer, View cardViewMenu, AppCompatImageButton menuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.menuButton = menuButton;
  }

  public abstract void setCardViewModel(CardResultViewModel cardViewModel);
}
