package uk.co.zalmeto.app.vertical.marketplace.results.loans.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackCompleteFragment;

/**
 * Injector for the fragment shown once a callback request has been completed.
 */
public interface LoanRequestCallbackCompletePresenter extends AndroidInjector<LoanRequestCallbackCompleteFragment> {
    /**
     * The factory builds this injector for one callback-complete fragment, which is created after
     * a callback request has been completed.
     */
    interface Factory extends AndroidInjector.Factory<LoanRequestCallbackCompleteFragment> {}
}
