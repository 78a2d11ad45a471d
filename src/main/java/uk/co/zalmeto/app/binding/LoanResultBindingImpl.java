/*
 * Binds a LoanSummary to one loan result card and keeps six included detail rows in step with it.
 * setLoan stores the loan, observes it and raises a dirty bit. executeBindings later reads and
 * clears the bits under the object lock, copies every loan value into the views, hands row view
 * models to the children and then runs each child's bindings. invalidateAll, hasPendingBindings
 * and executeBindings all treat the six child rows as part of this card, so a row added in one of
 * them must be added to all three. A tap on the action button goes through onItemClicked, which
 * reads the current loan's button listener at that moment.
 */
package uk.co.zalmeto.app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.views.EligibilityTextView;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanSummary;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

/**
 * Binds one loan result card, including six included detail-row layouts. Each of those rows is a
 * child binding that must be invalidated, checked and executed together with this one.
 */
public class LoanResultBindingImpl extends LoanResultBinding implements ClickListener.ClickHandler {
    /**
     * The size 30 must equal the slot count given to mapBindings. The three arrays are matched by
     * position: the nth layout name goes to the nth slot and the nth layout id, so all three must
     * keep the same length and order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    static {
        // The six includes sit inside the view at tag index 4 and fill slots 18 to 23, which are
        // cast to the detail-row bindings in the constructor.
        sIncludes.setIncludes(
            4, new String[] {"view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item", "view_loan_item_more_info_detail_item"}
            , new int[] {18, 19, 20, 21, 22, 23}
            , new int[] {R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item, R.layout.view_loan_item_more_info_detail_item});
    }
    /**
     * Maps view ids to binding slots for views found by id rather than by layout tag; these slot
     * numbers must not collide with the tagged slots 0 to 17 or the include slots 18 to 23.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding expression; they are mapped to slots 24 to 29 only so the
        // superclass gets references to them.
        sViewsWithIds.put(R.id.mpsrid_provide_details_barrier, 24);
        sViewsWithIds.put(R.id.mpsrid_eligibility_label, 25);
        sViewsWithIds.put(R.id.mpsrid_eligibility_barrier, 26);
        sViewsWithIds.put(R.id.mpsrid_loan_details_label, 27);
        sViewsWithIds.put(R.id.mpsrid_learn_more_about_apr_button, 28);
        sViewsWithIds.put(R.id.mpsrid_legal_texts_label, 29);
    }
    // views
    private final TextView mTitleView;
    // listeners
    private final View.OnClickListener mCallback;

    /**
     * mapBindings walks the inflated view tree once and fills the slot array that the private
     * constructor then casts into fields.
     */
    public LoanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty slots cover indices 0 to 29: tagged views, the six includes and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot layout above: slot 4 is the container the includes sit in, and
     * 18 to 23 are the child row bindings. A slot that holds a different view type fails with a
     * ClassCastException here.
     */
    private LoanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 matches the localFieldId cases 0 to 6 in onFieldChange: six child
        // rows plus the loan.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[0]
            , (Button) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EligibilityTextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (MarketplaceResultBaseBinding) bindings[18]
            , (MarketplaceResultBaseBinding) bindings[19]
            , (MarketplaceResultBaseBinding) bindings[20]
            , (MarketplaceResultBaseBinding) bindings[21]
            , (MarketplaceResultBaseBinding) bindings[22]
            , (MarketplaceResultBaseBinding) bindings[23]
            , (ConstraintLayout) bindings[4]
            , (Barrier) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (Button) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (Barrier) bindings[24]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        // Slot 17 is kept here rather than passed to the superclass; it is bound to the loan's
        // canEnquire.
        this.mTitleView = (TextView) bindings[17];
        // Clears the layout tag each bound view was located by, now that the view is held in a
        // field.
        this.mTitleView.setTag(null);
        this.root.setTag(null);
        this.actionButton.setTag(null);
        this.aprLabelText.setTag(null);
        this.aprGuaranteeText.setTag(null);
        this.eligibilityView.setTag(null);
        this.unsecuredLayout.setTag(null);
        this.conNotesLayout.setTag(null);
        this.conNotesText.setTag(null);
        this.detailsLayout.setTag(null);
        this.acceptanceText.setTag(null);
        this.representativeExampleText.setTag(null);
        this.notABrokerText.setTag(null);
        this.notesLayout.setTag(null);
        this.providerImage.setTag(null);
        this.providerNameText.setTag(null);
        this.loanTypeText.setTag(null);
        this.proNotesText.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // The constructor ends with a full invalidate, which also invalidates every child row, so
        // the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and is the only bit set here; executeBindings masks
                // with 0xc0, so loan values are still rebound.
                mDirtyFlags = 0x80L;
        }
        // The child bindings keep their own dirty flags, so they must be invalidated explicitly;
        // resetting this object's flags does not reach them.
        eligibilityItem.invalidateAll();
        // The children are invalidated in the same order used in hasPendingBindings and
        // executeBindings.
        loanDetailsItem.invalidateAll();
        totalItem.invalidateAll();
        rateItem.invalidateAll();
        termItem.invalidateAll();
        feeItem.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    /**
     * Checks this card's own flags under the lock first, then each child row in turn, and returns
     * true at the first one still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this card, even when this card's own
        // flags are clear.
        if (eligibilityItem.hasPendingBindings()) {
            return true;
        }
        if (loanDetailsItem.hasPendingBindings()) {
            return true;
        }
        if (totalItem.hasPendingBindings()) {
            return true;
        }
        if (rateItem.hasPendingBindings()) {
            return true;
        }
        if (termItem.hasPendingBindings()) {
            return true;
        }
        if (feeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set variables by id; the return value tells the caller whether the id was
     * one this card knows.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 97 is the generated id for the loan variable; any other id is reported as not set.
        if (97 == variableId) {
            // The cast happens before setLoan, so passing an object that is not a LoanSummary for
            // id 97 throws ClassCastException.
            setLoan((LoanSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoan(LoanSummary loan) {
        // Local field 6 observes the loan, so property changes on it reach onChangeLoan.
        // Registering again replaces the previous loan's observer.
        updateRegistration(6, loan);
        // The field is set after registration and before the dirty bit, so the pass that the bit
        // schedules reads this loan.
        this.mLoan = loan;
        synchronized(this) {
            // 0x40 is the same bit onChangeLoan sets, so replacing the loan and the loan changing
            // in place trigger the same rebind.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the loan variable changed, using the same id 97
        // that setVariable accepts.
        notifyPropertyChanged(97);
        // Schedules the pass that copies the new loan into the views; if two loans are set before
        // it runs, only the last is bound.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are registration slots, not view order. A child row change sets a low bit
        // (0x1 to 0x20) that executeBindings does not test; the rows are refreshed by
        // executeBindingsOn instead.
        switch (localFieldId) {
            case 0 :
                return onChangeTermItem((MarketplaceResultBaseBinding) object, fieldId);
            case 1 :
                return onChangeEligibilityItem((MarketplaceResultBaseBinding) object, fieldId);
            case 2 :
                return onChangeRateItem((MarketplaceResultBaseBinding) object, fieldId);
            case 3 :
                return onChangeTotalItem((MarketplaceResultBaseBinding) object, fieldId);
            case 4 :
                return onChangeFeeItem((MarketplaceResultBaseBinding) object, fieldId);
            case 5 :
                return onChangeLoanDetailsItem((MarketplaceResultBaseBinding) object, fieldId);
            case 6 :
                // Only this case sets a bit inside the 0xc0 mask, so only a loan change makes
                // executeBindings reread the loan values.
                return onChangeLoan((LoanSummary) object, fieldId);
        }
        // An unknown slot returns false, which tells the caller that no rebind is needed.
        return false;
    }
    private boolean onChangeTermItem(MarketplaceResultBaseBinding TermItem, int fieldId) {
        // Field id 0 means "all properties changed"; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a whole-object change on slot 0 sets 0x1; 0x1 & 0xc0 is 0, so
                    // the next pass skips the loan block and only runs the child bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEligibilityItem(MarketplaceResultBaseBinding EligibilityItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateItem(MarketplaceResultBaseBinding RateItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalItem(MarketplaceResultBaseBinding TotalItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeeItem(MarketplaceResultBaseBinding FeeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoanDetailsItem(MarketplaceResultBaseBinding LoanDetailsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoan(LoanSummary Loan, int fieldId) {
        // Only a whole-object change (field id 0) marks the loan dirty; any other property id
        // leaves the card as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in the pass scheduled by requestRebind. Values are first gathered into locals, then
     * written to views in a second block, and the child rows are bound last, so the children
     * already hold their new view models when their own bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so changes that arrive while binding raise new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loanAPRLabelSingleLine = null;
        String loanActionButtonLabel = null;
        boolean loanActionButtonEnabled = false;
        String loanTypeLabel = null;
        String loanAPRGuaranteeText = null;
        SearchResultsItemDetailViewModel loanSummaryRowsValue0Loan = null;
        SearchResultsItemDetailViewModel loanSummaryRowsValue1Loan = null;
        SearchResultsItemDetailViewModel loanSummaryRowsValue2Loan = null;
        SearchResultsItemDetailViewModel loanSummaryRowsValue3Loan = null;
        String loanProviderName = null;

        int loanEligibilityEligibilityPercentage = 0;

        int proNotesTextLoanJavaLangStringLength = 0;
        SpannedText loanNotABrokerNote = null;
        List<SearchResultsItemDetailViewModel> loanSummaryRows = null;
        SpannableStringBuilder loanProNotesText = null;
        boolean loanUnsecured = false;
        boolean loanUnsecuredInCategory = false;
        boolean loanCanEnquire = false;
        // The loan is read once into a local, so every value in this pass comes from the same
        // loan, even if setLoan runs in the meantime.
        LoanSummary loan = mLoan;
        String loanProviderImageUrl = null;
        String loanRepresentativeExample = null;
        SearchResultsItemDetailViewModel loanLoanDetailsRowValue = null;
        SpannableStringBuilder loanConNotesText = null;

        int conNotesTextLoanJavaLangStringLength = 0;
        SearchResultsItemButton loanActionButton = null;
        SearchResultsItemDetailViewModel loanEligibilityRowValue = null;
        String loanAcceptanceText = null;
        boolean loanHasRealRate = false;

        boolean loanHasConNotes = false;

        boolean loanHasProNotes = false;
        // 0xc0 means the loan changed (0x40) or a full rebind (0x80). With a null loan, every
        // value keeps its default: null, false or 0.
        if ((dirtyFlags & 0xc0L) != 0) {

                // Every value is reread on each such pass; nothing is narrowed per property, since
                // a loan change only ever sets the single bit 0x40.
                if (loan != null) {
                    loanAPRGuaranteeText = loan.getAprGuaranteeText();
                    loanCanEnquire = loan.isSecuredLoan();
                    loanProNotesText = loan.getProNotesText();
                    loanSummaryRows = loan.getSummaryRows();
                    loanEligibilityRowValue = loan.buildLoanAmountRow();
                    loanProviderName = loan.getProviderName();
                    loanEligibilityEligibilityPercentage = loan.getEligibilityPercentage();
                    loanRepresentativeExample = loan.getRepresentativeExample();
                    loanProviderImageUrl = loan.getImageUrl();
                    loanLoanDetailsRowValue = loan.buildLoanTermRow();
                    loanAcceptanceText = loan.getAcceptanceText();
                    loanActionButton = loan.getActionButton();
                    loanAPRLabelSingleLine = loan.getAprLabelSingleLine();
                    loanTypeLabel = loan.getLoanTypeLabel();
                    loanUnsecured = loan.isUnsecured();
                    loanUnsecuredInCategory = loan.isUnsecuredInCategory();
                    loanNotABrokerNote = loan.getNotABrokerNote();
                    loanHasRealRate = loan.hasRealRate();
                    loanConNotesText = loan.getConNotesText();
                }

                // A null notes builder counts as length 0, so the notes views are hidden rather
                // than failing.
                proNotesTextLoanJavaLangStringLength = loanProNotesText != null ? loanProNotesText.length() : 0;

                // getFromList gives null for an index outside the list, so fewer than four summary
                // rows leaves the later rows with a null view model.
                if (loanSummaryRows != null) {
                    // Row index 0 goes to totalItem, 1 to rateItem, 2 to termItem and 3 to feeItem
                    // below. For example, a list of two rows fills totalItem and rateItem and
                    // gives termItem and feeItem null.
                    loanSummaryRowsValue3Loan = ViewDataBinding.getFromList(loanSummaryRows, 3);
                    loanSummaryRowsValue0Loan = ViewDataBinding.getFromList(loanSummaryRows, 0);
                    loanSummaryRowsValue1Loan = ViewDataBinding.getFromList(loanSummaryRows, 1);
                    loanSummaryRowsValue2Loan = ViewDataBinding.getFromList(loanSummaryRows, 2);
                }

                // Con notes follow the same rule as pro notes: a null builder counts as length 0.
                conNotesTextLoanJavaLangStringLength = loanConNotesText != null ? loanConNotesText.length() : 0;

                // Without an action button, the label is null and enabled stays false, so the
                // button shows disabled and empty.
                if (loanActionButton != null) {
                    // read loan.actionButton.label
                    loanActionButtonLabel = loanActionButton.getLabel();
                    // read loan.actionButton.enabled
                    loanActionButtonEnabled = loanActionButton.getEnabled();
                }
                // Notes count as present only when the text is non-empty; an empty builder hides
                // the notes views.
                loanHasProNotes = (proNotesTextLoanJavaLangStringLength) > (0);
                // For example, a con-notes builder of length 12 gives true and shows both
                // conNotesLayout and conNotesText; length 0 hides both.
                loanHasConNotes = (conNotesTextLoanJavaLangStringLength) > (0);
                }
        // The same mask is tested again so the view writes stay apart from the reads above.
        if ((dirtyFlags & 0xc0L) != 0) {
            // mTitleView is shown or hidden from isSecuredLoan, which was read above into
            // loanCanEnquire.
            ViewBindings.setVisible(this.mTitleView, loanCanEnquire);
            this.actionButton.setEnabled(loanActionButtonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, loanActionButtonLabel);
            TextViewBindingAdapter.setText(this.aprLabelText, loanAPRLabelSingleLine);
            SummaryBindingAdapters.setHtmlText(this.aprGuaranteeText, loanAPRGuaranteeText);
            // The eligibility percentage falls back to 0 when there is no loan.
            this.eligibilityView.setEligibility(loanEligibilityEligibilityPercentage);
            this.eligibilityView.setGuaranteedRate(loanHasRealRate);
            // The unsecured layout follows isUnsecuredInCategory, while notABrokerText below
            // follows isUnsecured; the two flags are read separately.
            ViewBindings.setVisible(this.unsecuredLayout, loanUnsecuredInCategory);
            ViewBindings.setVisible(this.conNotesLayout, loanHasConNotes);
            ViewBindings.setVisible(this.conNotesText, loanHasConNotes);
            TextViewBindingAdapter.setText(this.conNotesText, loanConNotesText);
            // Passing null to a row clears it. The child then rebinds in the executeBindingsOn
            // calls below.
            this.eligibilityItem.setViewModel(loanEligibilityRowValue);
            this.loanDetailsItem.setViewModel(loanLoanDetailsRowValue);
            this.totalItem.setViewModel(loanSummaryRowsValue0Loan);
            this.rateItem.setViewModel(loanSummaryRowsValue1Loan);
            this.termItem.setViewModel(loanSummaryRowsValue2Loan);
            this.feeItem.setViewModel(loanSummaryRowsValue3Loan);
            TextViewBindingAdapter.setText(this.acceptanceText, loanAcceptanceText);
            SummaryBindingAdapters.setHtmlText(this.representativeExampleText, loanRepresentativeExample);
            // notABrokerText is shown from isUnsecured, but it is given the note text even while
            // hidden.
            ViewBindings.setVisible(this.notABrokerText, loanUnsecured);
            SpanRenderer.setRichText(this.notABrokerText, loanNotABrokerNote);
            ViewBindings.setVisible(this.notesLayout, loanHasProNotes);
            ViewBindings.loadCachedImage(this.providerImage, loanProviderImageUrl);
            TextViewBindingAdapter.setText(this.providerNameText, loanProviderName);
            TextViewBindingAdapter.setText(this.loanTypeText, loanTypeLabel);
            // proNotesText and notesLayout share loanHasProNotes, so they are always shown or
            // hidden together.
            ViewBindings.setVisible(this.proNotesText, loanHasProNotes);
            TextViewBindingAdapter.setText(this.proNotesText, loanProNotesText);
        }
        // For example, setLoan alone leaves the flags at 0x40: the loan block runs, but 0x40 &
        // 0x80 is 0, so the listener attached in the first pass stays in place.
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full rebind, because the action is read from the
            // loan at click time.
            this.actionButton.setOnClickListener(mCallback);
        }
        // Children run after the parent, so view models set above are bound in this same pass.
        ViewDataBinding.executeBindingsOn(this.eligibilityItem);
        ViewDataBinding.executeBindingsOn(this.loanDetailsItem);
        ViewDataBinding.executeBindingsOn(this.totalItem);
        ViewDataBinding.executeBindingsOn(this.rateItem);
        ViewDataBinding.executeBindingsOn(this.termItem);
        ViewDataBinding.executeBindingsOn(this.feeItem);
    }
    /**
     * Receives taps from mCallback. The source id is not read, since the card has only one
     * callback, created with id 1.
     */
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // loan != null
        boolean loanJavaLangObjectNull = false;
        // loan.actionButton != null
        boolean loanActionButtonJavaLangObjectNull = false;
        // loan.actionButton.clickListener != null
        boolean loanActionButtonClickListenerJavaLangObjectNull = false;
        // loan
        LoanSummary loan = mLoan;
        // loan.actionButton.clickListener
        Function1<Boolean, Unit> loanActionButtonClickListener = null;
        // loan.actionButton
        SearchResultsItemButton loanActionButton = null;

        // The loan, its button and the listener are all read at tap time; any null along the chain
        // makes the tap do nothing.
        loanJavaLangObjectNull = (loan) != (null);
        if (loanJavaLangObjectNull) {

            loanActionButton = loan.getActionButton();

            loanActionButtonJavaLangObjectNull = (loanActionButton) != (null);
            if (loanActionButtonJavaLangObjectNull) {

                loanActionButtonClickListener = loanActionButton.getClickListener();

                loanActionButtonClickListenerJavaLangObjectNull = (loanActionButtonClickListener) != (null);
                if (loanActionButtonClickListenerJavaLangObjectNull) {

                    // The listener always receives TRUE from this card's action button.
                    loanActionButtonClickListener.invoke(Boolean.TRUE);
                }
            }
        }
    }
    /* dirty flag mapping
        0x1L: termItem
        0x2L: eligibilityItem
        0x4L: rateItem
        0x8L: totalItem
        0x10L: feeItem
        0x20L: loanDetailsItem
        0x40L: loan
        0x80L: full rebind
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
