/*
 * Holds the views of a loan result card as public final fields, plus a @Bindable
 * AspireInfoViewModel named loan. It declares no setter and no inflate method, so both the model
 * and the instances come from a subclass. The constructor stores title, amount, period, button,
 * fee, rate and term in their fields.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel;

public abstract class LoanResultBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView period;
    @NonNull
    public final Button button;

    /**
     * Protected and never written in this class; a subclass must assign it.
     */
    @Bindable
    protected AspireInfoViewModel loan;
    public final TextView fee;
    public final TextView rate;
    public final TextView term;

    /**
     * A subclass has to pass the views in exactly this parameter order, because each one is
     * assigned to a field by position.
     */
    protected LoanResultBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView amount,
                                 TextView summary, TextView details, TextView period, Button button,
                                 TextView fee, TextView feeSuffix, TextView rate, TextView term) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.amount = amount;
        this.period = period;
        this.button = button;
        this.rate = rate;
        this.term = term;
        this.fee = fee;
    }

}
