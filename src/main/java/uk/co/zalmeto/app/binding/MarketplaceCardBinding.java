/*
 * Holds the views of a marketplace card result layout for a concrete subclass that binds a
 * CardResultViewModel to them. The constructor receives views in layout order under generic
 * parameter names and stores them under descriptive field names, so the mapping between the two
 * depends only on position. Seven rate, term, fee and APR rows are nested
 * MarketplaceResultBaseBinding layouts, and each is registered as a contained binding of this card
 * so that their rebinds run through it.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;
import uk.co.zalmeto.app.views.EligibilityTextView;

/**
 * LayoutBinding
 */
public abstract class MarketplaceCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final FrameLayout cardContainer;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final TextView categoriesLabel;
    @NonNull
    public final TextView aprLabel;
    @NonNull
    public final EligibilityTextView eligibilityView;
    @NonNull
    public final TextView aprDescriptionLabel;
    @NonNull
    public final TextView eligibilityMessageLabel;
    @NonNull
    public final MarketplaceResultBaseBinding balanceTransferRateItem;
    @NonNull
    public final MarketplaceResultBaseBinding balanceTransferTermItem;
    @NonNull
    public final MarketplaceResultBaseBinding balanceTransferFeeItem;
    @NonNull
    public final MarketplaceResultBaseBinding purchaseRateItem;
    @NonNull
    public final MarketplaceResultBaseBinding purchaseTermItem;
    @NonNull
    public final MarketplaceResultBaseBinding aprItem;
    @NonNull
    public final MarketplaceResultBaseBinding annualFeeItem;
    @NonNull
    public final ConstraintLayout detailsContainer;
    @NonNull
    public final TextView representativeLabel;
    @NonNull
    public final TextView proNotesTitle;
    @NonNull
    public final TextView proNotesLabel;
    @NonNull
    public final TextView conNotesTitle;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView disclaimerLabel;
    @NonNull
    public final TextView conNotesLabel;

    @Bindable
    protected CardResultViewModel presenter;

    /**
     * Parameter names do not match the fields they fill. titleText becomes nameLabel, container
     * becomes cardContainer, primaryButton becomes applyButton, subTitleText becomes
     * categoriesLabel, priceLabel becomes aprLabel, eligibilityText becomes eligibilityView,
     * rateText becomes aprDescriptionLabel and infoText becomes eligibilityMessageLabel.
     * Reordering the arguments therefore swaps views without any type error whenever the types
     * match.
     */
    protected MarketplaceCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            FrameLayout container,
            Button primaryButton,
            TextView subTitleText,
            TextView priceLabel,
            EligibilityTextView eligibilityText,
            ConstraintLayout titleLayout,
            TextView rateText,
            TextView infoText,
            MarketplaceResultBaseBinding buttonOne,
            MarketplaceResultBaseBinding buttonTwo,
            MarketplaceResultBaseBinding buttonThree,
            MarketplaceResultBaseBinding buttonFour,
            MarketplaceResultBaseBinding buttonFive,
            MarketplaceResultBaseBinding buttonSix,
            MarketplaceResultBaseBinding buttonSeven,
            ConstraintLayout expandableContainer,
            Barrier descriptionBarrier,
            TextView headlineText,
            TextView descriptionText,
            Button secondaryButton,
            TextView additionalText,
            TextView copyLabel,
            TextView headlineDescriptionText,
            TextView priceText,
            TextView priceLabel2,
            Barrier footerBarrier,
            ImageView footerImage,
            TextView footerDescriptionText,
            TextView footerLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameLabel = titleText;
        this.cardContainer = container;
        this.applyButton = primaryButton;
        this.categoriesLabel = subTitleText;
        this.aprLabel = priceLabel;
        this.eligibilityView = eligibilityText;
        this.aprDescriptionLabel = rateText;
        this.eligibilityMessageLabel = infoText;
        // buttonOne to buttonSeven fill the rows in a fixed order: balance-transfer rate, term and
        // fee, then purchase rate, purchase term, APR and annual fee. Each row is made a contained
        // binding right after it is assigned. All seven share one type, so only this order decides
        // which row is which.
        this.balanceTransferRateItem = buttonOne;
        setContainedBinding(this.balanceTransferRateItem);
        this.balanceTransferTermItem = buttonTwo;
        setContainedBinding(this.balanceTransferTermItem);
        this.balanceTransferFeeItem = buttonThree;
        setContainedBinding(this.balanceTransferFeeItem);
        this.purchaseRateItem = buttonFour;
        setContainedBinding(this.purchaseRateItem);
        this.purchaseTermItem = buttonFive;
        setContainedBinding(this.purchaseTermItem);
        this.aprItem = buttonSix;
        setContainedBinding(this.aprItem);
        this.annualFeeItem = buttonSeven;
        setContainedBinding(this.annualFeeItem);
        // The lower block maps the same positional way. expandableContainer becomes
        // detailsContainer and descriptionText the representative label. additionalText and
        // priceText become the pro notes title and text, while priceLabel2 and footerLabel become
        // the con notes title and text. footerImage becomes the card image and
        // footerDescriptionText the disclaimer.
        this.detailsContainer = expandableContainer;
        this.representativeLabel = descriptionText;
        this.proNotesTitle = additionalText;
        this.proNotesLabel = priceText;
        this.conNotesTitle = priceLabel2;
        this.cardImage = footerImage;
        this.disclaimerLabel = footerDescriptionText;
        this.conNotesLabel = footerLabel;
    }
}
