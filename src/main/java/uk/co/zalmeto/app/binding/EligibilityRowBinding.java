/*
 * Typed view holder for an eligibility row that shows a LoanSummary. It exposes the row's text,
 * image and button views, four included offer layouts, a details section and a badge area. The
 * constructor maps each received view to a public field and links the four included bindings to
 * this one.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanSummary;
import uk.co.zalmeto.app.views.EligibilityTextView;

public abstract class EligibilityRowBinding extends ViewDataBinding {
  @NonNull
  public final EligibilityTextView eligibilityText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MarketplaceBaseBinding offerOne;

  @NonNull
  public final MarketplaceBaseBinding offerTwo;

  @NonNull
  public final MarketplaceBaseBinding offerThree;

  @NonNull
  public final MarketplaceBaseBinding offerFour;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * The bindable loan summary that the layout's expressions read.
   */
  @Bindable
  protected LoanSummary mViewModel;

  /**
   * Parameters follow the layout's view order, and several fields take names that differ from
   * their parameters, so match views by the assignments below rather than by name.
   */
  protected EligibilityRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EligibilityTextView eligibility, ConstraintLayout container, TextView title,
      Barrier contentTop, ImageView icon, Button button, MarketplaceBaseBinding offerOne,
      MarketplaceBaseBinding offerTwo, MarketplaceBaseBinding offerThree,
      MarketplaceBaseBinding offerFour, Barrier offersStart, Barrier offersEnd,
      ConstraintLayout detailsContainer, View divider, Barrier detailsBottom, TextView detailsTitle,
      TextView detailsFootnote, TextView detailsContent, Guideline detailsMiddle,
      TextView detailsCallToAction, View detailsSeparator, Barrier closeBarrier,
      AppCompatImageButton close, ImageView badgeIcon, TextView badgeContent, Button badgeButton,
      TextView body, TextView additionalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eligibilityText = eligibility;
    this.container = container;
    this.titleText = title;
    this.iconImage = icon;
    this.actionButton = button;
    this.offerOne = offerOne;
    // setContainedBinding registers offerOne as contained in this binding, so the library treats
    // it as part of this row rather than as a standalone binding; the same call follows each of
    // the other three offers.
    setContainedBinding(this.offerOne);
    this.offerTwo = offerTwo;
    setContainedBinding(this.offerTwo);
    this.offerThree = offerThree;
    setContainedBinding(this.offerThree);
    this.offerFour = offerFour;
    setContainedBinding(this.offerFour);
    this.detailsContainer = detailsContainer;
    this.divider = divider;
    // Here the field and parameter names differ: footnoteText takes detailsFootnote, priceText
    // takes detailsCallToAction and separator takes detailsSeparator.
    this.footnoteText = detailsFootnote;
    this.priceText = detailsCallToAction;
    this.separator = detailsSeparator;
    this.closeButton = close;
    // The badge fields come from badgeIcon, badgeContent and badgeButton, so labelText and
    // ctaButton belong to the badge area.
    this.badgeImage = badgeIcon;
    this.labelText = badgeContent;
    this.ctaButton = badgeButton;
    // secondaryText and tertiaryText hold the views passed as body and additionalInfo.
    this.secondaryText = body;
    this.tertiaryText = additionalInfo;
  }
}
