/*
 * Base for a binding whose expressions read a TextItemViewModel; it exposes no views, and its
 * constructor only forwards its arguments to ViewDataBinding.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel;

public abstract class LoanFieldBinding extends ViewDataBinding {

    protected TextItemViewModel mViewModel;

    protected LoanFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
