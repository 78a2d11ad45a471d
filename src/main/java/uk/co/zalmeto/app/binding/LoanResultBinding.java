/*
 * Holds the views of a loan result card and the LoanSummary it shows: provider name and image,
 * loan type, eligibility, APR texts, pro and con notes, an action button, and six nested rows each
 * backed by a MarketplaceResultBaseBinding. The constructor receives the views by position and
 * stores most of them under field names that differ from the parameter names. Because of this, any
 * change to the argument order rewires which view each field points at. No setter for the loan is
 * declared, so subclasses fill mLoan.
 */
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

public abstract class LoanResultBinding extends ViewDataBinding {

  public final FrameLayout root;

  public final Button actionButton;

  public final TextView aprGuaranteeText;

  public final TextView conNotesText;

  public final EligibilityTextView eligibilityView;

  public final TextView representativeExampleText;

  public final TextView aprLabelText;

  public final TextView proNotesText;

  public final ConstraintLayout unsecuredLayout;

  /**
   * The six row fields share the MarketplaceResultBaseBinding type; each is registered with
   * setContainedBinding in the constructor.
   */
  public final MarketplaceResultBaseBinding eligibilityItem;

  public final MarketplaceResultBaseBinding loanDetailsItem;

  public final MarketplaceResultBaseBinding totalItem;

  public final MarketplaceResultBaseBinding rateItem;

  public final MarketplaceResultBaseBinding termItem;

  public final MarketplaceResultBaseBinding feeItem;

  public final TextView loanTypeText;

  public final ConstraintLayout detailsLayout;

  public final TextView notesLayout;

  public final TextView providerNameText;

  public final ImageView providerImage;

  public final TextView conNotesLayout;

  public final TextView notABrokerText;

  public final TextView acceptanceText;

  /**
   * The loan summary shown by the card; no setter is declared here, so subclasses fill it.
   */
  protected LoanSummary mLoan;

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
    // Fields are mapped by position, not by name. container becomes root, ctaButton becomes
    // actionButton, titleText becomes providerNameText, subtitleText becomes loanTypeText,
    // summaryLayout becomes unsecuredLayout, helpText becomes acceptanceText and moreDetailsText
    // becomes aprGuaranteeText.
    this.root = container;
    this.actionButton = ctaButton;
    this.providerNameText = titleText;
    this.loanTypeText = subtitleText;
    this.eligibilityView = eligibility;
    this.unsecuredLayout = summaryLayout;
    this.acceptanceText = helpText;
    this.aprGuaranteeText = moreDetailsText;
    this.eligibilityItem = firstRow;
    // Registering each nested row as a contained binding makes this binding its parent, so rebind
    // requests from a row go through this binding.
    setContainedBinding(eligibilityItem);
    this.loanDetailsItem = secondRow;
    setContainedBinding(loanDetailsItem);
    this.totalItem = thirdRow;
    setContainedBinding(totalItem);
    this.rateItem = fourthRow;
    setContainedBinding(rateItem);
    this.termItem = fifthRow;
    setContainedBinding(termItem);
    this.feeItem = sixthRow;
    setContainedBinding(feeItem);
    this.detailsLayout = footerLayout;
    this.proNotesText = proNotesText;
    this.conNotesText = conNotesText;
    // The footer fields are also mapped by position. loanTermText feeds representativeExampleText,
    // amountText feeds aprLabelText and iconImage feeds providerImage. labelOne, labelTwo and
    // labelThree feed notesLayout, conNotesLayout and notABrokerText.
    this.representativeExampleText = loanTermText;
    this.aprLabelText = amountText;
    this.providerImage = iconImage;
    this.notesLayout = labelOne;
    this.conNotesLayout = labelTwo;
    this.notABrokerText = labelThree;
  }
}
