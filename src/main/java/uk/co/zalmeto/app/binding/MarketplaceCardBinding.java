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
    public final TextView title;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final EligibilityTextView eligibilityText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final MarketplaceResultBaseBinding buttonOne;
    @NonNull
    public final MarketplaceResultBaseBinding buttonTwo;
    @NonNull
    public final MarketplaceResultBaseBinding buttonThree;
    @NonNull
    public final MarketplaceResultBaseBinding buttonFour;
    @NonNull
    public final MarketplaceResultBaseBinding buttonFive;
    @NonNull
    public final MarketplaceResultBaseBinding buttonSix;
    @NonNull
    public final MarketplaceResultBaseBinding buttonSeven;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView caption;

    @Bindable
    protected CardResultViewModel presenter;

    /**
     * Many views are passed in only to be dropped. Several fields get other names: titleLayout,
     * headlineText and the barriers are not kept, while descriptionText becomes footerText,
     * additionalText becomes balanceText, priceText becomes detailText, priceLabel2 becomes
     * secondaryText, footerImage becomes icon, footerDescriptionText becomes bottomText and
     * footerLabel becomes caption.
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
        this.title = titleText;
        this.container = container;
        this.primaryButton = primaryButton;
        this.subtitle = subTitleText;
        this.priceLabel = priceLabel;
        this.eligibilityText = eligibilityText;
        this.rateText = rateText;
        this.infoText = infoText;
        this.buttonOne = buttonOne;
        // The seven included result rows are each registered as contained, so pending changes in
        // them are run with this card's bindings.
        setContainedBinding(this.buttonOne);
        this.buttonTwo = buttonTwo;
        setContainedBinding(this.buttonTwo);
        this.buttonThree = buttonThree;
        setContainedBinding(this.buttonThree);
        this.buttonFour = buttonFour;
        setContainedBinding(this.buttonFour);
        this.buttonFive = buttonFive;
        setContainedBinding(this.buttonFive);
        this.buttonSix = buttonSix;
        setContainedBinding(this.buttonSix);
        this.buttonSeven = buttonSeven;
        setContainedBinding(this.buttonSeven);
        this.contentLayout = expandableContainer;
        this.footerText = descriptionText;
        this.balanceText = additionalText;
        this.detailText = priceText;
        this.secondaryText = priceLabel2;
        this.icon = footerImage;
        this.bottomText = footerDescriptionText;
        this.caption = footerLabel;
    }
}
