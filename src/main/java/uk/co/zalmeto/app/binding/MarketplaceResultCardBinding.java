/*
 * Abstract binding base for a marketplace result card. It holds references to the card's buttons,
 * texts and images, five nested bindings, and a CardResultViewModel for subclasses. The
 * constructor receives every view in the layout and keeps a subset as public fields. It registers
 * each nested binding as contained so the runtime treats it as part of this one.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.views.EligibilityTextView;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;

public abstract class MarketplaceResultCardBinding extends ViewDataBinding {
  public final AppCompatImageButton menuButton;

  public final MarketplaceCardBinding2 eligibilityBinding;

  public final EligibilityTextView eligibilityText;

  public final ConstraintLayout root;

  public final TextView priceLabel;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final MarketplaceBaseBinding buttonOne;

  public final MarketplaceBaseBinding buttonTwo;

  public final MarketplaceBaseBinding buttonThree;

  public final MarketplaceBaseBinding buttonFour;

  public final ConstraintLayout content;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView logo;

  public final TextView footerText;

  public final TextView rateText;

  public final TextView ratesDescription;

  public final ImageView badge;

  protected CardResultViewModel mCardViewModel;

  /**
   * Several arguments are accepted but not stored: spacer, every Barrier and the Guideline, and
   * the titleText and rateText arguments.
   */
  protected MarketplaceResultCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton menuButton, MarketplaceCardBinding2 eligibility,
      EligibilityTextView eligibilityText, ConstraintLayout root, View spacer, TextView divider,
      Barrier optionalBarrier, Button primaryButton, Button secondaryButton,
      MarketplaceBaseBinding buttonOne, MarketplaceBaseBinding buttonTwo,
      MarketplaceBaseBinding buttonThree, MarketplaceBaseBinding buttonFour, Barrier barrier2,
      Barrier titleSubtitleBarrier, ConstraintLayout content, View titleTextContainer,
      Barrier barrier3, TextView titleText, TextView subtitleText, TextView rateText,
      Guideline guideline, TextView footerText, Barrier barrier4, ImageView logo,
      TextView footnoteText, TextView rates, TextView ratesDescription, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.eligibilityBinding = eligibility;
    // setContainedBinding marks the nested binding as owned by this one, so its rebind requests
    // are handled through this binding. It is repeated for each of the four button bindings.
    setContainedBinding(this.eligibilityBinding);
    this.eligibilityText = eligibilityText;
    this.root = root;
    // Fields are matched to arguments by these assignments, not by name. priceLabel holds the
    // divider argument, divider holds titleTextContainer, titleText holds subtitleText,
    // subtitleText holds footerText, footerText holds footnoteText, and rateText holds rates.
    this.priceLabel = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonOne = buttonOne;
    setContainedBinding(this.buttonOne);
    this.buttonTwo = buttonTwo;
    setContainedBinding(this.buttonTwo);
    this.buttonThree = buttonThree;
    setContainedBinding(this.buttonThree);
    this.buttonFour = buttonFour;
    setContainedBinding(this.buttonFour);
    this.content = content;
    this.divider = titleTextContainer;
    this.titleText = subtitleText;
    this.subtitleText = footerText;
    this.logo = logo;
    this.footerText = footnoteText;
    this.rateText = rates;
    this.ratesDescription = ratesDescription;
    this.badge = badge;
  }
}
