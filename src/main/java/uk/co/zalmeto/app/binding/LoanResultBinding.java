package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanSummary;
import uk.co.zalmeto.app.views.EligibilityTextView;

/**
 * Loan result card: header, eligibility, six included summary rows and a footer of notes and
 * labels, all bound from a LoanSummary.
 */
public abstract class LoanResultBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final Button ctaButton;

  public final TextView moreDetailsText;

  public final TextView conNotesText;

  public final EligibilityTextView eligibility;

  public final TextView loanTermText;

  public final TextView amountText;

  public final TextView proNotesText;

  public final ConstraintLayout summaryLayout;

  public final MarketplaceResultBaseBinding firstRow;

  public final MarketplaceResultBaseBinding secondRow;

  public final MarketplaceResultBaseBinding thirdRow;

  public final MarketplaceResultBaseBinding fourthRow;

  public final MarketplaceResultBaseBinding fifthRow;

  public final MarketplaceResultBaseBinding sixthRow;

  public final TextView subtitleText;

  public final ConstraintLayout footerLayout;

  public final TextView labelOne;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView helpText;

  protected LoanSummary mLoanModel;

  /**
   * Several views are accepted but not stored: both barriers, provider name, secondary button,
   * acceptance and rate text. They are reachable only through the root view.
   */
  protected LoanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button ctaButton, TextView titleText, TextView subtitleText,
      EligibilityTextView eligibility, ConstraintLayout summaryLayout, TextView helpText,
      TextView moreDetailsText, MarketplaceResultBaseBinding firstRow,
      MarketplaceResultBaseBinding secondRow, MarketplaceResultBaseBinding thirdRow,
      MarketplaceResultBaseBinding fourthRow, MarketplaceResultBaseBinding fifthRow,
      MarketplaceResultBaseBinding sixthRow, ConstraintLayout footerLayout, Barrier termBarrier,
      TextView providerName, TextView proNotesText, Button secondaryButton, TextView conNotesText,
      TextView acceptanceText, TextView rateText, TextView loanTermText, TextView amountText,
      Barrier amountBarrier, ImageView iconImage, TextView labelOne, TextView labelTwo,
      TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ctaButton = ctaButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.eligibility = eligibility;
    this.summaryLayout = summaryLayout;
    this.helpText = helpText;
    this.moreDetailsText = moreDetailsText;
    this.firstRow = firstRow;
    // Each included row is registered as a contained binding, so it is rebound and reports pending
    // work along with this card. A row left out here would never update from this card.
    setContainedBinding(firstRow);
    this.secondRow = secondRow;
    setContainedBinding(secondRow);
    this.thirdRow = thirdRow;
    setContainedBinding(thirdRow);
    this.fourthRow = fourthRow;
    setContainedBinding(fourthRow);
    this.fifthRow = fifthRow;
    setContainedBinding(fifthRow);
    this.sixthRow = sixthRow;
    setContainedBinding(sixthRow);
    this.footerLayout = footerLayout;
    this.proNotesText = proNotesText;
    this.conNotesText = conNotesText;
    this.loanTermText = loanTermText;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
