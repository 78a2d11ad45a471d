package uk.co.zalmeto.app.vertical.marketplace.results.cards.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsFragment;

/**
 * Injector for the fragment shown when no cards were found.
 */
public interface NoCreditCardsPresenter extends AndroidInjector<NoCreditCardsFragment> {
    /**
     * The factory builds an injector for one no-results fragment, and that injector fills the
     * fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<NoCreditCardsFragment> {}
}
