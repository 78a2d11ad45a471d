/*
 * Declares the member injector for LoanRequestCallbackFragment, along with a nested factory that
 * builds an injector from a given fragment.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackFragment;

/**
 * Injector for the callback request fragment.
 */
public interface LoanRequestCallbackPresenter extends AndroidInjector<LoanRequestCallbackFragment> {
    /**
     * Adds no methods of its own; its creation method comes from AndroidInjector.Factory.
     */
    interface Factory extends AndroidInjector.Factory<LoanRequestCallbackFragment> {}
}
