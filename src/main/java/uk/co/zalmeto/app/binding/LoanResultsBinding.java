/*
 * Binds a loan results view model to a layout of text views and a button. Four clicks are routed
 * back to the model, and one view is shown or hidden from an observable expanded flag. The model
 * is observed as local field 1 and its getExpanded() ObservableBoolean as local field 0;
 * onFieldChange turns their change events into dirty bits 0x2 and 0x1, and invalidateAll sets 0x4.
 * executeBindings takes those bits, reads the disclaimers and the flag from the model,
 * re-registers the flag, and applies only the view updates whose bits are set. Each click listener
 * carries a source id from 1 to 4, which onItemClicked uses to pick the model action.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class LoanResultsBinding extends LoanResultBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no binding expression; mapBindings puts them in slots 8 to 10
        // so the superclass can expose them.
        sViewsWithIds.put(R.id.creditBrokerWarning, 8);
        sViewsWithIds.put(R.id.showNoEligibilityResultsText, 9);
        sViewsWithIds.put(R.id.experianCarFinanceWarning, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener callback2;
    @NonNull
    private final android.view.View.OnClickListener callback3;
    @NonNull
    private final android.view.View.OnClickListener callback1;
    @NonNull
    private final android.view.View.OnClickListener callback4;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public LoanResultsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots: 0 is the root layout, 1 to 7 are bound views, and 8 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoanResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable listeners, matching local field ids 0 (the expanded flag)
        // and 1 (the model).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.title.setTag(null);
        this.amount.setTag(null);
        this.period.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rate.setTag(null);
        this.term.setTag(null);
        this.fee.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 2);
        this.callback3 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 3);
        this.callback1 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        this.callback4 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both the 0x6 and 0x7 masks, so a full invalidation also
                // refreshes the disclaimers, the visibility and the click listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local id 0 is the ObservableBoolean that executeBindings registers from
            // loan.getExpanded(); local id 1 is the model registered in setLoanModel.
            return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onLoanChanged((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Only fieldId 0 marks the flag dirty; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoanChanged(uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel Loan, int fieldId) {
        // Only fieldId 0 on the model sets bit 0x2, which makes executeBindings re-read the
        // disclaimers and the expanded flag.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loan != null
        boolean loanJavaLangObjectNull = false;
        // loan.getScrollToFirstResult()
        kotlin.jvm.functions.Function0<kotlin.Unit> loanGetScrollToFirstAction = null;
        // loan.getScrollToFirstResult() != null
        boolean loanGetScrollToFirstActionJavaLangObjectNull = false;
        // loan
        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel loan = this.loan;
        // loan.getGoBackToSearchForm()
        kotlin.jvm.functions.Function0<kotlin.Unit> loanGetBackToSearchAction = null;
        // loan.getGoBackToSearchForm() != null
        boolean loanGetBackToSearchActionJavaLangObjectNull = false;
        // loan.getGoToAspire()
        kotlin.jvm.functions.Function0<kotlin.Unit> loanGetAspireAction = null;
        // loan.getGoToAspire() != null
        boolean loanGetAspireActionJavaLangObjectNull = false;

        // Every branch does nothing when the model or the looked-up callback is null, so a click
        // before setLoanModel is ignored.
        switch(sourceId) {
            // Source 4 comes from the rate view and runs the model's getScrollToFirstResult
            // callback.
            case 4: {
                // loan != null
                loanJavaLangObjectNull = (loan) != (null);
                if (loanJavaLangObjectNull) {
                    loanGetScrollToFirstAction = loan.getScrollToFirstResult();

                    loanGetScrollToFirstActionJavaLangObjectNull = (loanGetScrollToFirstAction) != (null);
                    if (loanGetScrollToFirstActionJavaLangObjectNull) {
                        loanGetScrollToFirstAction.invoke();
                    }
                }
                break;
            }
            // Source 3 comes from the amount view and runs the getGoBackToSearchForm callback.
            case 3: {
                // loan != null
                loanJavaLangObjectNull = (loan) != (null);
                if (loanJavaLangObjectNull) {
                    loanGetBackToSearchAction = loan.getGoBackToSearchForm();

                    loanGetBackToSearchActionJavaLangObjectNull = (loanGetBackToSearchAction) != (null);
                    if (loanGetBackToSearchActionJavaLangObjectNull) {
                        loanGetBackToSearchAction.invoke();
                    }
                }
                break;
            }
            // Source 2 comes from the button and runs the getGoToAspire callback.
            case 2: {
                // loan != null
                loanJavaLangObjectNull = (loan) != (null);
                if (loanJavaLangObjectNull) {
                    loanGetAspireAction = loan.getGoToAspire();

                    loanGetAspireActionJavaLangObjectNull = (loanGetAspireAction) != (null);
                    if (loanGetAspireActionJavaLangObjectNull) {
                        loanGetAspireAction.invoke();
                    }
                }
                break;
            }
            // Source 1 comes from the term view and calls toggleExpanded directly on the model,
            // with no callback lookup.
            case 1: {
                // loan != null
                loanJavaLangObjectNull = (loan) != (null);
                if (loanJavaLangObjectNull) {
                    loan.toggleExpanded();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 97 is the only one accepted; a value of another type fails the cast with
        // ClassCastException.
        if (97 == variableId) {
            setLoanModel((uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoanModel(@Nullable uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel LoanModel) {
        // Registering the new model as local field 1 replaces the listener on the previous model,
        // so that model's later changes no longer mark this binding dirty.
        updateRegistration(1, LoanModel);
        this.loan = LoanModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidArchObservableTGet0 = false;
        uk.co.zalmeto.app.utils.richtext.SpannedText loanGetLenderDisclaimer = null;
        uk.co.zalmeto.app.utils.richtext.SpannedText loanGetAspireDisclaimer = null;
        androidx.databinding.ObservableBoolean loanGetExpanded = null;
        uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel loan = this.loan;

        // Example: a flag change sets only 0x1. Then 0x1 & 0x6 is 0, so the disclaimers are
        // neither read nor applied, while the expanded flag is re-read and the fee visibility
        // updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && loan != null) {
                // read loan.getAspireDisclaimer()
                loanGetAspireDisclaimer = loan.getAspireDisclaimer();
                // read loan.getLenderDisclaimer()
                loanGetLenderDisclaimer = loan.getLenderDisclaimer();
            }
            if (loan != null) {
                // read loan.getExpanded()
                loanGetExpanded = loan.getExpanded();
            }
            // Re-registers on every pass, so a model that returns a new ObservableBoolean gets
            // observed. A null model passes null and drops the old listener.
            updateRegistration(0, loanGetExpanded);

                // When the flag is null, the visibility stays at its default of false.
                if (loanGetExpanded != null) {
                    // read loan.getExpanded().get()
                    androidArchObservableTGet0 = loanGetExpanded.get();
                }
        }
        // The disclaimers are rendered as rich text into title and period only on a model change
        // or a full invalidation; a null model passes null to both.
        if ((dirtyFlags & 0x6L) != 0) {
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.title, loanGetAspireDisclaimer);
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.period, loanGetLenderDisclaimer);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.amount.setOnClickListener(this.callback3);
            this.button.setOnClickListener(this.callback2);
            this.rate.setOnClickListener(this.callback4);
            this.term.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Shows the fee view exactly when the expanded flag is true.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.fee, androidArchObservableTGet0);
        }
    }
}
