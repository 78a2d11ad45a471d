/*
 * Binds a CardResultViewModel onto a result card layout and sends the card's clicks back to that
 * model. The constructor maps the inflated view tree into slots, stores them in typed fields and
 * calls invalidateAll, which marks the card dirty and schedules a rebind. setResultCard, or a
 * property change on the registered model, raises flag 0x20. executeBindings then takes and clears
 * the flags, reads every value from the model once and writes it to the card's views. It hands the
 * detail rows to the four detail bindings and the whole model to the eligibility binding, then
 * rebinds those children. The three click listeners are attached once and route through
 * onItemClicked, which reads mCardViewModel at the moment of the click.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;
import uk.co.zalmeto.app.views.EligibilityTextView;
import uk.co.zalmeto.app.views.LevelColors;

/**
 * Binds a result card model onto a card layout. Four detail rows and the guaranteed-item include
 * each have their own child bindings, which are rebound after this card's own views.
 */
public class MarketplaceResultCardBindingImpl extends MarketplaceResultCardBinding implements ClickListener.ClickHandler  {

    /**
     * Static, so every card instance shares one include description; mapBindings uses it to put
     * each included layout's binding into its slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot index that mapBindings fills with that view, for views found by
     * id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots are scanned. The includes inside the content layout (slot 3) fill slots 16
        // to 20: four detail items and one guaranteed item.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The name, slot and layout arrays are matched by position, so the third entry of each
        // describes slot 18; reordering one array alone would put the wrong binding in a slot.
        sIncludes.setIncludes(3,
            new String[] {"view_item_detail_item", "view_item_detail_item", "view_item_detail_item", "view_item_detail_item", "view_balance_transfer_guaranteed_item"},
            new int[] {16, 17, 18, 19, 20},
            new int[] {R.layout.view_item_detail_item,
                    R.layout.view_item_detail_item, R.layout.view_item_detail_item,
                    R.layout.view_item_detail_item, R.layout.view_balance_transfer_guaranteed_item});
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 29 are id-only views such as barriers, guidelines and labels, and get no
        // data.
        sViewsWithIds.put(R.id.mpsri_provide_details_barrier, 21);
        sViewsWithIds.put(R.id.mpsri_eligibility_label, 22);
        sViewsWithIds.put(R.id.mpsri_eligibility_barrier, 23);
        sViewsWithIds.put(R.id.mpsri_middle_guideline, 24);
        sViewsWithIds.put(R.id.mpsri_details_barrier_1, 25);
        sViewsWithIds.put(R.id.mpsri_details_barrier_2, 26);
        sViewsWithIds.put(R.id.details_divider, 27);
        sViewsWithIds.put(R.id.mpsri_legal_texts_title, 28);
        sViewsWithIds.put(R.id.legal_texts_barrier, 29);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener callback3;
    /**
     * Each callback forwards to onItemClicked with its own source id: 1 comes from menuButton, 2
     * from primaryButton and 3 from secondaryButton, as wired in executeBindings.
     */
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;

    /**
     * mapBindings walks the root view once and returns a 30-element array holding each tagged
     * view, id-only view and include binding at its slot index.
     */
    public MarketplaceResultCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its layout view must have, so a layout change that moves a
     * view to another slot fails here with a ClassCastException. Slot 0, the root layout, is kept
     * in this class as rootLayout.
     */
    private MarketplaceResultCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields, matching the field ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (AppCompatImageButton) bindings[5]
            , (MarketplaceCardBinding2) bindings[20]
            , (EligibilityTextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[27]
            , (TextView) bindings[6]
            , (Barrier) bindings[29]
            , (Button) bindings[11]
            , (Button) bindings[14]
            , (MarketplaceBaseBinding) bindings[16]
            , (MarketplaceBaseBinding) bindings[17]
            , (MarketplaceBaseBinding) bindings[18]
            , (MarketplaceBaseBinding) bindings[19]
            , (Barrier) bindings[25]
            , (Barrier) bindings[26]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[8]
            , (Barrier) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[28]
            , (Guideline) bindings[24]
            , (TextView) bindings[13]
            , (Barrier) bindings[21]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[15]
            );
        // These tags were how mapBindings found the views; they are cleared now that each view is
        // held in a field.
        this.menuButton.setTag(null);
        this.eligibilityText.setTag(null);
        this.root.setTag(null);
        this.priceLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.content.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.logo.setTag(null);
        this.footerText.setTag(null);
        this.rateText.setTag(null);
        this.ratesDescription.setTag(null);
        this.badge.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);
        callback3 = new ClickListener(this, 3);
        // With flag 0x40 set, the first pass writes every view even when no model has been set
        // yet, using the null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any pending child flags 0x1 to 0x10; 0x40 alone already
        // passes both the data mask and the listener test.
        synchronized(this) {
                // Flag 0x40 is the "null" flag. It is tested together with 0x20 in mask 0x60 for
                // data, and alone for listener setup.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes each detail
        // row and the eligibility include.
        this.buttonOne.invalidateAll();
        this.buttonTwo.invalidateAll();
        this.buttonThree.invalidateAll();
        this.buttonFour.invalidateAll();
        this.eligibilityBinding.invalidateAll();
        // Only schedules executeBindings; the views are not updated until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this card's flags are read under the lock; the children are asked after it is
        // released, each under its own rules.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any child counts as pending for this card.
        if (buttonOne.hasPendingBindings()) {
            return true;
        }
        if (buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (buttonThree.hasPendingBindings()) {
            return true;
        }
        if (buttonFour.hasPendingBindings()) {
            return true;
        }
        if (eligibilityBinding.hasPendingBindings()) {
            return true;
        }
        // False only when this card and all five children have nothing left to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 97 returns false, so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // Variable id 97 maps to the result card here.
        if (97 == variableId) {
            // A value of the wrong type for id 97 throws ClassCastException here, before any state
            // changes.
            setResultCard((CardResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. It drops the listener on the previous model, and the next pass writes the
     * null-model defaults: all four detail rows are cleared, for example.
     */
    public void setResultCard(CardResultViewModel ResultCard) {
        // Registers the model as observable field 5. A property change on it later sets 0x20
        // through onChangeResultCard.
        updateRegistration(5, ResultCard);
        this.mCardViewModel = ResultCard;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told that variable 97 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the child bindings and 5 is the model. Each sets its own flag, but
        // only 0x20 and 0x40 trigger data writes in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailItemOne((MarketplaceBaseBinding) object, fieldId);
            case 1 :
                return onChangeDetailItemTwo((MarketplaceBaseBinding) object, fieldId);
            case 2 :
                return onChangeGuaranteedItem((MarketplaceCardBinding2) object, fieldId);
            case 3 :
                return onChangeDetailItemThree((MarketplaceBaseBinding) object, fieldId);
            case 4 :
                return onChangeDetailItemFour((MarketplaceBaseBinding) object, fieldId);
            case 5 :
                return onChangeResultCard((CardResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuaranteedItem(MarketplaceCardBinding2 GuaranteedItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (the whole-object change) is handled; other field ids return false
            // and do not cause a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with flag 0x8. The flag only records the change, because executeBindingsOn
     * refreshes every child on each pass anyway.
     */
    private boolean onChangeDetailItemThree(MarketplaceBaseBinding DetailItemThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailItemTwo(MarketplaceBaseBinding DetailItemTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailItemOne(MarketplaceBaseBinding DetailItemOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailItemFour(MarketplaceBaseBinding DetailItemFour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Unlike the child flags, 0x20 is in the data mask, so a whole-object change on the model
     * rewrites every card view on the next pass.
     */
    private boolean onChangeResultCard(CardResultViewModel ResultCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every write in this pass uses the same instance
        // even if setResultCard runs meanwhile.
        CardResultViewModel resultCard = this.mCardViewModel;
        // These defaults are exactly what the views receive for a null model: null strings, false
        // booleans and a percentage of 0.
        java.lang.String resultCardGetCategoriesText = null;
        boolean rootViewInt100 = false;
        boolean resultCardIsFullyEligibleOrGuaranteed = false;
        java.lang.String collectionsGetRepresentative2 = null;
        java.lang.String resultCardGetName = null;
        float rootGetResourcesGetDimImpl = 0;
        java.lang.String resultCardEligibilityText = null;
        java.lang.String resultCardImageUrl = null;
        boolean resultCardIsClickable = false;
        boolean resultCardHasGuaranteedApr = false;
        int resultCardEligibilityPercentage = 0;
        Drawable logoEligibleDrawable = null;
        // detail row 3
        SearchResultsItemDetailViewModel cardViewModelDetailRows3 = null;
        boolean resultCardHasCategories = false;
        // detail row 0
        SearchResultsItemDetailViewModel cardViewModelDetailRows = null;
        // detail row 2
        SearchResultsItemDetailViewModel cardViewModelDetailRows1 = null;
        SpannedText resultCardGetDisclaimer = null;
        java.lang.String resultCardApplyButtonLabel = null;
        java.lang.String resultCardRatesDescription2 = null;
        boolean resultCardApplyButtonIsEnabled = false;
        int rootColorGetColorFromResourceRootColorMdDraculaCE = 0;
        // detail row 1
        SearchResultsItemDetailViewModel cardViewModelDetailRows2 = null;

        // True when the model changed (0x20) or after a full invalidate (0x40).
        if ((dirtyFlags & 0x60L) != 0) {
                List<SearchResultsItemDetailViewModel> resultCardDetailRows = null;
                SearchResultsItemButton resultCardApplyButton = null;

                // With a null model every local keeps its default. The card then hides the menu,
                // subtitle, logo and rate text, uses the variable rates size and davy grey, and
                // shows the plain eligible background.
                if (resultCard != null) {
                    resultCardGetName = resultCard.getName();
                    resultCardRatesDescription2 = resultCard.getRatesDescription();
                    resultCardDetailRows = resultCard.getDetailRows();
                    resultCardEligibilityPercentage = resultCard.getEligibilityPercentage();
                    resultCardGetCategoriesText = resultCard.getCategoriesText();
                    resultCardIsFullyEligibleOrGuaranteed = resultCard.getHasGuaranteedOutcome();
                    collectionsGetRepresentative2 = resultCard.getRepresentative();
                    resultCardImageUrl = resultCard.getLogoUrl();
                    resultCardIsClickable = resultCard.isClickable();
                    resultCardEligibilityText = resultCard.getEligibilityMessage();
                    resultCardHasGuaranteedApr = resultCard.getGuaranteedApr();
                    resultCardHasCategories = resultCard.getHasCategories();
                    resultCardGetDisclaimer = resultCard.getDisclaimer();
                    resultCardApplyButton = resultCard.getApplyButton();
                }


                // Bits 0x80 to 0x1000 record the branch taken for the guaranteed rate and for
                // eligibility above 70. Later code in this method does not read them.
                if((dirtyFlags & 0x60L) != 0) {
                    // getGuaranteedApr drives three outputs below: the footer size (real rates
                    // against variable rates dimension), the footer colour (real rates against
                    // davy grey) and whether the logo is shown.
                    if(resultCardHasGuaranteedApr) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // getFromList returns null for a missing index, so a list with fewer than
                // four rows gives null to the extra detail bindings.
                if (resultCardDetailRows != null) {
                    // A null list, from a null model or from getDetailRows, leaves all four row
                    // locals null as well.
                    cardViewModelDetailRows3 = ViewDataBinding.getFromList(resultCardDetailRows, 3);
                    cardViewModelDetailRows = ViewDataBinding.getFromList(resultCardDetailRows, 0);
                    cardViewModelDetailRows2 = ViewDataBinding.getFromList(resultCardDetailRows, 1);
                    cardViewModelDetailRows1 = ViewDataBinding.getFromList(resultCardDetailRows, 2);
                }


                // read resultCard.eligibilityPercentage > 70
                rootViewInt100 = (resultCardEligibilityPercentage) > (70);


                // read resultCard.hasGuaranteedApr ? real rates text size : variable rates text size
                rootGetResourcesGetDimImpl = ((resultCardHasGuaranteedApr) ? (footerText.getResources().getDimension(R.dimen.marketplace_real_rates_text_size)) : (footerText.getResources().getDimension(R.dimen.marketplace_variable_rates_text_size)));


                // read resultCard.hasGuaranteedApr ? real rates colour : davy grey
                rootColorGetColorFromResourceRootColorMdDraculaCE = ((resultCardHasGuaranteedApr) ? (ViewDataBinding.getColorFromResource(footerText, R.color.marketplace_real_rates)) : (ViewDataBinding.getColorFromResource(footerText, R.color.davy_grey)));
                // Worked example for the 70 cutoff: 71 gives true and the
                // marketplace_eligible_70_bg background, while exactly 70 gives false and
                // marketplace_eligible_bg, as does a null model's 0.
                if ((dirtyFlags & 0x60L) != 0) {
                    if(rootViewInt100) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // With no apply button, the secondary button is disabled and its label is cleared.
                if (resultCardApplyButton != null) {
                    // Both values are read at bind time, so a later change inside the button
                    // object shows only after another change to the model or a full invalidate.
                    resultCardApplyButtonLabel = resultCardApplyButton.getLabel();
                    resultCardApplyButtonIsEnabled = resultCardApplyButton.getEnabled();
                }


                // read resultCard.eligibilityPercentage > 70 ? marketplace_eligible_70_bg : marketplace_eligible_bg
                logoEligibleDrawable = ((rootViewInt100) ? (AppCompatResources.getDrawable(this.root.getContext(), R.drawable.marketplace_eligible_70_bg)) : (AppCompatResources.getDrawable(this.root.getContext(), R.drawable.marketplace_eligible_bg)));
        }
        // Every view below is rewritten whenever either flag is set; nothing is compared with the
        // previous value.
        if ((dirtyFlags & 0x60L) != 0) {

            // The menu button shows only when getHasGuaranteedOutcome is true.
            ViewBindings.setVisible(this.menuButton, resultCardIsFullyEligibleOrGuaranteed);
            // The eligibility include receives the whole model (null included) and binds itself in
            // executeBindingsOn below.
            this.eligibilityBinding.setCardViewModel(resultCard);
            // The percentage and the guaranteed-rate flag are passed on unchanged; how they are
            // drawn is left to EligibilityTextView.
            this.eligibilityText.setEligibility(resultCardEligibilityPercentage);
            this.eligibilityText.setGuaranteedRate(resultCardHasGuaranteedApr);
            // The background goes on the view held in the root field (slot 4), not on rootLayout,
            // which is slot 0.
            ViewBindingAdapter.setBackground(this.root, logoEligibleDrawable);
            TextViewBindingAdapter.setText(this.priceLabel, resultCardEligibilityText);
            // With no apply button this passes false and a null label; the click handler below
            // makes the same null check on its own.
            this.secondaryButton.setEnabled(resultCardApplyButtonIsEnabled);
            TextViewBindingAdapter.setText(this.secondaryButton, resultCardApplyButtonLabel);
            // Row 0 goes to buttonOne, row 1 to buttonTwo, row 2 to buttonThree, and row 3 to
            // buttonFour.
            this.buttonOne.setBaseViewModel(cardViewModelDetailRows);
            this.buttonTwo.setBaseViewModel(cardViewModelDetailRows2);
            this.buttonThree.setBaseViewModel(cardViewModelDetailRows1);
            this.buttonFour.setBaseViewModel(cardViewModelDetailRows3);
            // The divider colour is chosen by LevelColors from the same percentage that picks the
            // root background.
            LevelColors.setBackgroundLevelColor(this.divider, resultCardEligibilityPercentage);
            // titleText receives getRepresentative and ratesDescription receives getName, both as
            // HTML, so the view names do not describe their content.
            SummaryBindingAdapters.setHtmlText(this.titleText, collectionsGetRepresentative2);
            // The subtitle is visible only when the card is clickable, but the disclaimer is
            // written to it either way.
            ViewBindings.setVisible(this.subtitleText, resultCardIsClickable);
            SpanRenderer.setRichText(this.subtitleText, resultCardGetDisclaimer);
            ViewBindings.setVisible(this.logo, resultCardHasGuaranteedApr);
            // The footer shows getRatesDescription; its colour and size both follow
            // getGuaranteedApr, computed above.
            TextViewBindingAdapter.setText(this.footerText, resultCardRatesDescription2);
            this.footerText.setTextColor(rootColorGetColorFromResourceRootColorMdDraculaCE);
            TextViewBindingAdapter.setTextSize(this.footerText, rootGetResourcesGetDimImpl);
            // The categories text is written even when getHasCategories is false and the view is
            // hidden.
            ViewBindings.setVisible(this.rateText, resultCardHasCategories);
            TextViewBindingAdapter.setText(this.rateText, resultCardGetCategoriesText);
            SummaryBindingAdapters.setHtmlText(this.ratesDescription, resultCardGetName);
            // A null model passes a null url to the image loader.
            ViewBindings.loadCachedImage(this.badge, resultCardImageUrl);
        }
        // Only invalidateAll sets 0x40 here, so setResultCard alone never reattaches the
        // listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate; the handlers read the current model at click
            // time.
            this.menuButton.setOnClickListener(callback1);
            this.primaryButton.setOnClickListener(callback2);
            this.secondaryButton.setOnClickListener(callback3);
        }
        // Children are rebound after this card's own setters run, so they see the new detail
        // models in the same pass.
        executeBindingsOn(buttonOne);
        executeBindingsOn(buttonTwo);
        executeBindingsOn(buttonThree);
        executeBindingsOn(buttonFour);
        executeBindingsOn(eligibilityBinding);
    }
    // Listeners
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        if(sourceId == 1) {
            // A click that arrives before any model is set, or after it is cleared to null, does
            // nothing.
            CardResultViewModel resultCard = this.mCardViewModel;
            if (resultCard != null) {

                resultCard.showHelp();
            }
        }
        else if(sourceId == 2) {
            CardResultViewModel resultCard = this.mCardViewModel;
            if (resultCard != null) {

                // A model that supplies no more-details callback makes this click a no-op.
                Function0<Unit> resultCardGetOnMoreDetailsClick = resultCard.getOnMoreDetailsTapped();
                if (resultCardGetOnMoreDetailsClick != null) {

                    resultCardGetOnMoreDetailsClick.invoke();
                }
            }
        }
        else if(sourceId == 3) {
            CardResultViewModel resultCard = this.mCardViewModel;
            if (resultCard != null) {

                // The apply button is looked up again at click time, so the click follows the
                // current model, not the button whose label was bound earlier.
                SearchResultsItemButton resultCardApplyButton = resultCard.getApplyButton();
                if (resultCardApplyButton != null) {

                    Function1<Boolean, Unit> resultCardApplyButtonGetClickListener = resultCardApplyButton.getClickListener();
                    if (resultCardApplyButtonGetClickListener != null) {

                        // The apply click always passes FALSE to the button's listener.
                        resultCardApplyButtonGetClickListener.invoke(Boolean.FALSE);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailItemOne
        flag 1 (0x2L): detailItemTwo
        flag 2 (0x4L): guaranteedItem
        flag 3 (0x8L): detailItemThree
        flag 4 (0x10L): detailItemFour
        flag 5 (0x20L): resultCard
        flag 6 (0x40L): null
        flag 7 (0x80L): resultCard.getGuaranteedApr() false
        flag 8 (0x100L): resultCard.getGuaranteedApr() true
        flag 9 (0x200L): resultCard.getEligibilityPercentage() > 70 false
        flag 10 (0x400L): resultCard.getEligibilityPercentage() > 70 true
        flag 11 (0x800L): resultCard.getGuaranteedApr() false
        flag 12 (0x1000L): resultCard.getGuaranteedApr() true
    flag mapping end*/
}
