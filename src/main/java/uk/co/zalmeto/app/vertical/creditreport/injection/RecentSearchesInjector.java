package uk.co.zalmeto.app.vertical.creditreport.injection;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesFragment;

/**
 * Injector for RecentSearchesFragment; the nested Factory is the matching type that builds one.
 */
public interface RecentSearchesInjector extends g.b.b<RecentSearchesFragment> {

   interface Factory extends g.b.b.a<RecentSearchesFragment> {}
}
