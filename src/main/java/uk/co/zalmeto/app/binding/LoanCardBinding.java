/*
 * Binds a card layout to a CreditCardsPromptViewModel kept in the inherited loanOffer field. It
 * puts the model's disclaimer into amountText as rich text and its search label into applyButton,
 * and sends button taps back to the model. The model is registered as observable in local field 0.
 * When it reports field id 0, onFieldChange sets bit 0x1 and the library rebinds. Bit 0x1 means
 * the model or its content changed, and bit 0x2 means a full invalidation. Either bit rereads both
 * getters, but only 0x2 attaches the listener.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

public class LoanCardBinding extends LoanOfferBinding2 implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from ids; slots 0 to 2 have no entry and are read below as the root,
        // the amount text and the apply button.
        viewsWithIds.put(R.id.arrow, 3);
        viewsWithIds.put(R.id.constraintLayout, 4);
        viewsWithIds.put(R.id.cardImage, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public LoanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LoanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used in setLoanItem.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.amountText.setTag(null);
        this.applyButton.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 masks in executeBindings, so a full invalidation
                // rebinds the texts as well as the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 97 is the only accepted variable id; any other id returns false.
            if (97 == variableId) {
                setLoanItem((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLoanItem(@Nullable uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel loanItem) {
        // updateRegistration swaps the change listener from any previous model to this one;
        // passing null only removes the old listener.
        updateRegistration(0, loanItem);
        this.loanOffer = loanItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setLoanItem; no other local field is
                // observed, so other ids return false.
                return onChangeLoanItem((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoanItem(uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel LoanItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding library's id for "all properties changed"; any other
            // property id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel loanItem = this.loanOffer;
        uk.co.zalmeto.app.utils.richtext.SpannedText loanItemCreditCardDisclaimer = null;
        java.lang.String loanItemSearchLabel = null;

        // Either bit rereads both values; with no model both stay null and null is passed to both
        // setters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loanItem != null) {
                    // read loanItem.creditCardDisclaimer
                    loanItemCreditCardDisclaimer = loanItem.getCreditCardDisclaimer();
                    // read loanItem.searchLabel
                    loanItemSearchLabel = loanItem.getSearchLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All reads happen before these writes, so both views are set from the same snapshot
            // of the model.
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.amountText, loanItemCreditCardDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, loanItemSearchLabel);
        }
        // The listener is set once per full invalidation; it reads loanOffer at tap time, so a new
        // model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyButton.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, @NonNull android.view.View callbackArg) {
        // loanItem != null
        boolean loanItemJavaLangObjectNull = false;
        // loanItem
        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel loanItem = this.loanOffer;


        // A tap before a model is set, or after it is set to null, does nothing.
        loanItemJavaLangObjectNull = (loanItem) != (null);
        if (loanItemJavaLangObjectNull) {

            loanItem.onSearchClicked();
        }
    }
}
