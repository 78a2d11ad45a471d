/*
 * Binds a CardResultViewModel to one card result, including seven included detail rows.
 * setResultCard stores the model as presenter, registers it as observed field 7 and raises bit
 * 0x80. executeBindings reads and clears the flags under the object lock. When 0x80 or the
 * full-rebind bit 0x100 is set, it reads every value from the presenter, writes it to the views
 * and gives each row its view model. It then always runs the seven row bindings. The apply
 * button's listener is attached only on a full rebind and reads the current presenter's apply
 * button when tapped.
 */
package uk.co.zalmeto.app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.views.EligibilityTextView;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

/**
 * Binding to display search result items
 */
public class MarketplaceCardBindingImpl extends MarketplaceCardBinding implements ClickListener.ClickHandler {

    /**
     * Seven included detail-row layouts hang off view 4 (the details container) and fill binding
     * slots 16 to 22.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps seven view ids to slots 23 to 29, after the tagged views and the included rows, so the
     * superclass can hold views found by id rather than by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 30 must equal the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The three arrays are matched by position: the nth layout name goes to the nth slot and
        // the nth layout id, so all three must keep length seven.
        sIncludes.setIncludes(4, new String[]{"view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item"},
                new int[]{16, 17, 18, 19, 20, 21, 22},
                new int[]{R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mpsrid_provide_details_barrier, 23);
        sViewsWithIds.put(R.id.mpsrid_chance_of_approval_container, 24);
        sViewsWithIds.put(R.id.mpsrid_eligibility_label, 25);
        sViewsWithIds.put(R.id.mpsrid_eligibility_barrier, 26);
        sViewsWithIds.put(R.id.mpsrid_loan_details_label, 27);
        sViewsWithIds.put(R.id.mpsrid_learn_more_about_apr_button, 28);
        sViewsWithIds.put(R.id.mpsrid_legal_texts_label, 29);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * All bits set at first, so the first rebind covers every field before invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the slot array that the private
     * constructor casts into fields.
     */
    public MarketplaceCardBindingImpl(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot) {
        // Thirty slots: 0 to 15 are tagged views, 16 to 22 the included rows, and 23 to 29 the
        // views with ids mapped above.
        this(pComponent, pRoot, ViewDataBinding.mapBindings(pComponent, pRoot, 30, MarketplaceCardBindingImpl.sIncludes, MarketplaceCardBindingImpl.sViewsWithIds));
    }

    private MarketplaceCardBindingImpl(@NonNull final androidx.databinding.DataBindingComponent pComponent, @NonNull final View pRoot, @NonNull final Object[] bindings) {
        // The 8 is the number of observed local fields, ids 0 to 7, matching the cases in onFieldChange. Slot
        // indices must match the maps above, or the casts fail at runtime.
        super(pComponent, pRoot, 8, (TextView) bindings[3], (FrameLayout) bindings[0], (Button) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (EligibilityTextView) bindings[6], (ConstraintLayout) bindings[24], (TextView) bindings[11], (TextView) bindings[12], (MarketplaceResultBaseBinding) bindings[16], (MarketplaceResultBaseBinding) bindings[17], (MarketplaceResultBaseBinding) bindings[18], (MarketplaceResultBaseBinding) bindings[19], (MarketplaceResultBaseBinding) bindings[20], (MarketplaceResultBaseBinding) bindings[21], (MarketplaceResultBaseBinding) bindings[22], (ConstraintLayout) bindings[4], (Barrier) bindings[26], (TextView) bindings[25], (TextView) bindings[5], (Button) bindings[28], (TextView) bindings[13], (TextView) bindings[29], (TextView) bindings[27], (TextView) bindings[14], (TextView) bindings[9], (Barrier) bindings[23], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[10]);

        // Clears the layout tag each bound view was found by, now that the view is held in a
        // field.
        this.categoriesLabel.setTag(null);
        this.cardContainer.setTag(null);
        this.applyButton.setTag(null);
        this.aprLabel.setTag(null);
        this.aprDescriptionLabel.setTag(null);
        this.eligibilityView.setTag(null);
        this.conNotesTitle.setTag(null);
        this.conNotesLabel.setTag(null);
        this.detailsContainer.setTag(null);
        this.eligibilityMessageLabel.setTag(null);
        this.representativeLabel.setTag(null);
        this.disclaimerLabel.setTag(null);
        this.proNotesTitle.setTag(null);
        this.cardImage.setTag(null);
        this.nameLabel.setTag(null);
        this.proNotesLabel.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(pRoot);

        // A single callback with source id 1 serves the apply button; onItemClicked does not read
        // the id.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Checks this card's own flags under the lock first, and returns true at the first pending
     * source.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included row also counts as pending here, so the parent reports
        // dirty until every child has bound.
        if (this.balanceTransferRateItem.hasPendingBindings()) {
            return true;
        }
        if (this.balanceTransferTermItem.hasPendingBindings()) {
            return true;
        }
        if (this.balanceTransferFeeItem.hasPendingBindings()) {
            return true;
        }
        if (this.purchaseRateItem.hasPendingBindings()) {
            return true;
        }
        if (this.purchaseTermItem.hasPendingBindings()) {
            return true;
        }
        if (this.aprItem.hasPendingBindings()) {
            return true;
        }
        if (this.annualFeeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation also invalidates each included row, so a layout-wide refresh
            // reaches the nested bindings too.
            this.mDirtyFlags = 0x100L;
        }
        // The seven rows are invalidated in the same order used in hasPendingBindings and
        // executeBindings; a new row must be added in all three places.
        balanceTransferRateItem.invalidateAll();
        balanceTransferTermItem.invalidateAll();
        balanceTransferFeeItem.invalidateAll();
        purchaseRateItem.invalidateAll();
        purchaseTermItem.invalidateAll();
        aprItem.invalidateAll();
        annualFeeItem.invalidateAll();
        // Schedules a pass rather than binding now, so several invalidations before the next frame
        // merge into one executeBindings call.
        requestRebind();
    }

    /**
     * Each included-row handler reacts only to field 0, a change of the whole object, and sets its
     * own dirty bit. Bits 0x1 to 0x40 map to local fields 0 to 6 in onFieldChange order, but executeBindings tests only
     * 0x80 and 0x100, so these bits alone just force a pass that rebinds no field.
     */
    private boolean onChangeIncludedEligibilityItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        // For example, a whole-object change on local field 1 sets 0x2; 0x2 & 0x180 is 0, so the
        // next pass writes no card fields and only runs the row bindings.
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedDetailItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLegalItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedInfoItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLoanItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedApprovalItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedRateItem(final MarketplaceResultBaseBinding p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the row handlers, this sets 0x80, which lies inside the 0x180 mask, so a whole-object
     * change on the presenter rereads every card value.
     */
    private boolean onChangeResultCard(final CardResultViewModel p0, final int pFieldId) {
        if (pFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unknown ids fall to default and return false, which reports that nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the index given to updateRegistration; case 7 matches the updateRegistration(7, ...) in setResultCard.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLoanItem((MarketplaceResultBaseBinding) object, fieldId);
            case 1:
                return onChangeIncludedEligibilityItem((MarketplaceResultBaseBinding) object, fieldId);
            case 2:
                return onChangeIncludedInfoItem((MarketplaceResultBaseBinding) object, fieldId);
            case 3:
                return onChangeIncludedRateItem((MarketplaceResultBaseBinding) object, fieldId);
            case 4:
                return onChangeIncludedLegalItem((MarketplaceResultBaseBinding) object, fieldId);
            case 5:
                return onChangeIncludedApprovalItem((MarketplaceResultBaseBinding) object, fieldId);
            case 6:
                return onChangeIncludedDetailItem((MarketplaceResultBaseBinding) object, fieldId);
            case 7:
                return onChangeResultCard((CardResultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The tap reads the presenter at that moment, so a card rebound to another model acts for the
     * new model without the listener being reattached.
     */
    @Override
    public final void onItemClicked(final int pId, final View pView) {
        // The chain stops silently at the first null: no presenter, no apply button, or no click
        // listener.
        final CardResultViewModel item = this.presenter;
        if (item != null) {
            final SearchResultsItemButton b = item.getApplyButton();
            if (b != null) {
                final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> l = b.getClickListener();
                if (l != null) {
                    // The true argument is passed through unchanged to the apply button's
                    // listener.
                    l.invoke(true);
                }
            }
        }
    }

    @Override
    public boolean setVariable(final int pId, final Object pVal) {
        boolean _valChanged = true;

        // 97 is the id this binding uses for the result card; any other id returns false and sets
        // nothing. A value that is not a CardResultViewModel throws ClassCastException on the
        // cast.
        if (97 == pId) {
            this.setResultCard((CardResultViewModel) pVal);
        } else {
            _valChanged = false;
        }
        return _valChanged;
    }

    public void setResultCard(final CardResultViewModel pModel) {
        // Registers the model as observed field 7 before it becomes the presenter, so later
        // changes to it reach onChangeResultCard.
        this.updateRegistration(7, pModel);
        // The field is set before the dirty bit, so the pass that the bit schedules reads this
        // model.
        this.presenter = pModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 97 changed.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Gathers all values into locals first, writes them to the views second and binds the rows
     * last, so each row already holds its new view model when its bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String resultCardAprDescription = null;
        String resultCardAprLabelSub = null;
        SpannableStringBuilder resultCardProNotes = null;
        String resultCardName = null;
        SearchResultsItemDetailViewModel resultCardBalanceTransferTerm = null;
        int resultCardEligibilityPercentage = 0;
        SearchResultsItemDetailViewModel resultCardBalanceTransferRate = null;
        SearchResultsItemDetailViewModel resultCardPurchaseInterestIndicator = null;
        String resultCardCategoriesText = null;
        String resultCardRepresentative = null;
        SearchResultsItemDetailViewModel resultCardBalanceTransferFee = null;
        String resultCardImageUrl = null;
        boolean resultCardIsClickable = false;
        String resultCardEligibilityMessage = null;
        boolean resultCardHasGuaranteedApr = false;
        boolean hasConNotes = false;
        boolean hasProNotes = false;
        String applyButtonLabel = null;
        SearchResultsItemDetailViewModel resultCardMAPR = null;
        SearchResultsItemDetailViewModel resultCardPurchaseTerm = null;
        boolean applyButtonEnabled = false;
        SpannedText resultCardDisclaimer = null;
        SpannableStringBuilder resultCardConNotes = null;
        SearchResultsItemDetailViewModel resultCardAnnualFee = null;
        SearchResultsItemButton resultCardApplyButton = null;
        // The presenter is read once, so every value in this pass comes from the same model.
        CardResultViewModel item = this.presenter;

        // 0x80 is the result card variable, 0x100 a full invalidation
        final long combined2 = dirtyFlags & 0x180L;
        if (combined2 != 0) {
            // With a null presenter, every local keeps its default of null, false or 0, and the
            // views then receive those defaults.
            if (item != null) {
                resultCardAprDescription = item.getAprDescription();
                resultCardProNotes = item.getProNotes();
                resultCardName = item.getName();
                resultCardBalanceTransferTerm = item.getBalanceTransferTermRow();
                resultCardEligibilityPercentage = item.getEligibilityPercentage();
                resultCardBalanceTransferRate = item.getBalanceTransferRateRow();
                resultCardPurchaseInterestIndicator = item.getPurchaseRateSummaryRow();
                resultCardCategoriesText = item.getCategoriesText();
                resultCardRepresentative = item.getRepresentative();
                resultCardBalanceTransferFee = item.getBalanceTransferFeeRow();
                resultCardImageUrl = item.getLogoUrl();
                // isClickable is used only for the disclaimer's visibility below.
                resultCardIsClickable = item.isClickable();
                resultCardEligibilityMessage = item.getEligibilityMessage();
                // getGuaranteedApr feeds the eligibility view's guaranteed-rate flag, not a text
                // view.
                resultCardHasGuaranteedApr = item.getGuaranteedApr();
                resultCardAprLabelSub = item.getAprLabelSingleLine();
                resultCardAnnualFee = item.getAnnualFeeSummaryRow();
                resultCardMAPR = item.getAprRow();
                resultCardDisclaimer = item.getDisclaimer();
                resultCardPurchaseTerm = item.getPurchaseTermRow();
                resultCardConNotes = item.getConNotes();
                resultCardApplyButton = item.getApplyButton();
            }
            // A null or empty notes builder counts as length 0, so its title and label are hidden.
            // For example, an empty pro-notes builder gives proNotesLength 0 and hasProNotes
            // false.
            final int proNotesLength = resultCardProNotes != null ? resultCardProNotes.length() : 0;
            final int conNotesLength = resultCardConNotes != null ? resultCardConNotes.length() : 0;
            // With no apply button, the label stays null and enabled stays false, so the button
            // shows disabled and without text.
            if (resultCardApplyButton != null) {
                applyButtonLabel = resultCardApplyButton.getLabel();
                applyButtonEnabled = resultCardApplyButton.getEnabled();
            }
            hasProNotes = proNotesLength > 0;
            // For example, a con-notes builder of length 5 gives hasConNotes true and shows both
            // conNotesTitle and conNotesLabel.
            hasConNotes = conNotesLength > 0;
        }
        // The same mask is tested again so the writes are kept apart from the reads above.
        if (combined2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesLabel, resultCardCategoriesText);
            applyButton.setEnabled(applyButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(applyButton, applyButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aprLabel, resultCardAprLabelSub);
            SummaryBindingAdapters.setHtmlText(this.aprDescriptionLabel, resultCardAprDescription);
            // Eligibility is 0 when there is no presenter, since the int has no null state.
            eligibilityView.setEligibility(resultCardEligibilityPercentage);
            eligibilityView.setGuaranteedRate(resultCardHasGuaranteedApr);
            ViewBindings.setVisible(conNotesTitle, hasConNotes);
            ViewBindings.setVisible(conNotesLabel, hasConNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(conNotesLabel, resultCardConNotes);
            // Each row gets null when the presenter is null, because every row local keeps its
            // default.
            balanceTransferRateItem.setViewModel(resultCardBalanceTransferRate);
            balanceTransferTermItem.setViewModel(resultCardBalanceTransferTerm);
            balanceTransferFeeItem.setViewModel(resultCardBalanceTransferFee);
            purchaseRateItem.setViewModel(resultCardPurchaseInterestIndicator);
            purchaseTermItem.setViewModel(resultCardPurchaseTerm);
            aprItem.setViewModel(resultCardMAPR);
            annualFeeItem.setViewModel(resultCardAnnualFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(eligibilityMessageLabel, resultCardEligibilityMessage);
            SummaryBindingAdapters.setHtmlText(representativeLabel, resultCardRepresentative);
            // The disclaimer is shown only when the card is clickable, independent of whether a
            // disclaimer exists.
            ViewBindings.setVisible(disclaimerLabel, resultCardIsClickable);
            // The disclaimer text is set even while the label is hidden.
            SpanRenderer.setRichText(disclaimerLabel, resultCardDisclaimer);

            // proNotesTitle and proNotesLabel share hasProNotes, just as conNotesTitle and
            // conNotesLabel share hasConNotes, so each pair is shown or hidden together.
            ViewBindings.setVisible(proNotesTitle, hasProNotes);
            ViewBindings.loadCachedImage(cardImage, resultCardImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameLabel, resultCardName);
            ViewBindings.setVisible(proNotesLabel, hasProNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(proNotesLabel, resultCardProNotes);
        }
        // The click listener is attached only on a full invalidation; later card swaps keep the
        // same listener, which reads the current presenter when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            // For example, a setResultCard made before the first pass leaves 0x180 and the
            // listener is attached; a later setResultCard leaves only 0x80, so this block is
            // skipped.
            this.applyButton.setOnClickListener(this.mCallback);
        }
        // Runs pending bindings of each included row after the parent has handed it a new view
        // model, so rows bind in this same frame.
        ViewDataBinding.executeBindingsOn(this.balanceTransferRateItem);
        ViewDataBinding.executeBindingsOn(this.balanceTransferTermItem);
        ViewDataBinding.executeBindingsOn(this.balanceTransferFeeItem);
        ViewDataBinding.executeBindingsOn(this.purchaseRateItem);
        ViewDataBinding.executeBindingsOn(this.purchaseTermItem);
        ViewDataBinding.executeBindingsOn(this.aprItem);
        ViewDataBinding.executeBindingsOn(this.annualFeeItem);
    }
}
