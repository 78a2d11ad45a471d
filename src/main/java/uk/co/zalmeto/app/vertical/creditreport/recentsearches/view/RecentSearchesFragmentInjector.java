/*
 * Assigns a RecentSearchesContract to a RecentSearchesFragment's searchesPresenter field, which
 * must be visible within this package for this to compile.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.view;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesContract;

public final class RecentSearchesFragmentInjector {
    public static void injectPresenter(RecentSearchesFragment instance, RecentSearchesContract presenter) {
        instance.searchesPresenter = presenter;
    }
}
